package com.galnovio.manager.login;

import com.galnovio.manager.AppTest;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The login module's tests: the server's answers come back as error dialogs. */
abstract class LoginAppTest extends AppTest {

    /** The text of the latest dialog once it has become an error (the server's message). */
    static String errorDialogText() {
        waitFor(() -> dialog() instanceof SweetAlertDialog && ((SweetAlertDialog) dialog()).getAlerType() == SweetAlertDialog.ERROR_TYPE);
        return dialogText();
    }
}
