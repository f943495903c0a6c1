package com.galnovio.manager.store;

import com.galnovio.manager.AppTest;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;

import stubserver.Seed;

/** The store module's tests, on a tall screen so that a list shows every store. */
@Config(qualifiers = "h1600dp")
abstract class StoreAppTest extends AppTest {

    static JsonObject address(int id) {
        return Seed.find(server.seed.array("store", "addresses"), "address_id", id);
    }
}
