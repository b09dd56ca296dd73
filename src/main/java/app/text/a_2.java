/*
 * Returns exactly what StringTable.decodeString gives for the same index, adding no checks of its
 * own.
 */
package app.text;

/**
 * Another name of the string table lookup, pointed at StringTable.decodeString.
 */
public class a_2 {
    public static String a(int index) {
        return StringTable.decodeString(index);
    }
}
