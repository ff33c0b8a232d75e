/*
 * Maps an integer type to a new share handler. It also holds two values the handlers use: the
 * request code each one passes to startActivityForResult, and a static switch that the
 * app-specific handlers other than ShareTargetC clear when their share throws. Each call returns a
 * fresh handler, and callers must handle a null result.
 */
package com.norritra.ani.share;

public class ShareHandlerFactory {

    /**
     * TYPE_NONE has no case in createHandler and so yields null. No constant or case exists for 5.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;

    /**
     * Every shown handler starts its activity with this code, so the calling activity's
     * onActivityResult receives 256 for a result from any share target.
     */
    public static final int REQUEST_CODE = 256;

    /**
     * MultiShareTargetA and ShareTargetD through ShareTargetJ set this to false in their catch
     * blocks, and nothing here sets it back to true.
     */
    public static boolean shareEnabled = true;

    /**
     * Returns a new handler for types 1 to 4 and 6 to 13; for example, 2 gives a MultiShareTargetA
     * and 13 gives a ChooserShareHandler. Any other value, such as 0, 5 or a negative number,
     * falls through to the null return. An exception from a constructor is caught, and that case
     * breaks to the same null return.
     */
    public static ShareHandler createHandler(int type) {
        switch (type) {
            case TYPE_1:
                try {
                    return new DefaultShareHandler();
                } catch (Exception e) {
                }
                break;

            case TYPE_2:
                try {
                    return new MultiShareTargetA();
                } catch (Exception e) {
                }
                break;

            case TYPE_3:
                try {
                    return new EmailShareHandler();
                } catch (Exception e) {
                }
                break;

            case TYPE_4:
                try {
                    return new ShareTargetE();
                } catch (Exception e) {
                }
                break;

            case TYPE_6:
                try {
                    return new ShareTargetC();
                } catch (Exception e) {
                }
                break;

            case TYPE_7:
                try {
                    return new ShareTargetF();
                } catch (Exception e) {
                }
                break;

            case TYPE_8:
                try {
                    return new ShareTargetJ();
                } catch (Exception e) {
                }
                break;

            case TYPE_9:
                try {
                    return new ShareTargetD();
                } catch (Exception e) {
                }
                break;

            case TYPE_10:
                try {
                    return new ShareTargetI();
                } catch (Exception e) {

                }
                break;

            case TYPE_11:
                try {
                    return new ShareTargetG();
                } catch (Exception e) {

                }
                break;

            case TYPE_12:
                try {
                    return new ShareTargetH();
                } catch (Exception e) {

                }
                break;

            case TYPE_13:
                try {
                    return new ChooserShareHandler();
                } catch (Exception e) {

                }
                break;
        }
        // Both unmapped types and failed constructions reach this return, so a null result does
        // not tell the caller which of the two happened.
        return null;
    }
}
