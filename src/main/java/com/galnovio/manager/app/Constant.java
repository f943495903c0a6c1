package com.galnovio.manager.app;

import com.google.gson.Gson;

/**
 * Holds a single shared Gson instance for app-wide JSON conversion.
 */
public class Constant {


    public static final Gson gson = new Gson();
}
