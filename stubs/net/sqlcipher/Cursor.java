/*
 * Stand-in for SQLCipher's Cursor (SQLCipher is Android-only native code): the platform cursor.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
