/*
 * Holds two view resource ids as compile-time int constants.
 */
package c.h.a;

public final class ViewIds {
    public static final int listItems = 2131296536;

    public static final int search = 2131296724;

}
