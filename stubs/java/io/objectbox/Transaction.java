/*
 * Stand-in for ObjectBox 1.x's io.objectbox.Transaction (library not served here). Used as a
 * type only: this store writes each put at once, so cursors get no transaction (null).
 */
package io.objectbox;

public class Transaction {
}
