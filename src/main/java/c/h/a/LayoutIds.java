/*
 * Holds one layout resource id as a compile-time int constant.
 */
package c.h.a;

public final class LayoutIds {


    public static final int searchable_list_dialog = 2131493021;

}
