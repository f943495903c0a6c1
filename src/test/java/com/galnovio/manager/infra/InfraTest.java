package com.galnovio.manager.infra;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.utils.MathUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The stored driver (a driver login keeps only the latest) and money rounding. */
public class InfraTest extends AppTest {

    @Test
    public void savingADriverReplacesTheStoredOne() {
        for (int gid : new int[]{7, 9}) {
            Driver driver = new Driver();
            driver.setGid(gid);
            DatabaseUtils.getInstance().save(Driver.class, driver, true);
        }
        assertEquals(1, DatabaseUtils.getInstance().findListAll(Driver.class).size());
        assertEquals(9, Driver.getCurDriverId());
    }

    @Test
    public void dollarsRoundHalfUpToPennies() {
        assertEquals(1235, MathUtils.dollar2penny(12.345));
    }
}
