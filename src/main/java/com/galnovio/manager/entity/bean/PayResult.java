package com.galnovio.manager.entity.bean;

/**
 * Answer of a code payment. The app only checks the envelope's result.
 */
public class PayResult {
}
