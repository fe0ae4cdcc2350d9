/*
 * Holds a kind code, an enabled flag and values.
 */
package unnamed;

public class MenuState {

    public byte kind;
    public boolean enabled;
    public int[] values;
}
