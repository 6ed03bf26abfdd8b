/*
 * Callback receiving the runtime permission result arguments that MainActivity forwards.
 */
package talvivo.corona;

public interface OnPermissionRequestAnswered {
    void answered(int requestCode, String[] permissions, int[] grantResults);
}
