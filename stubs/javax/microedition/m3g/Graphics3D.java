/*
 * Stand-in for JSR-184 (javax.microedition.m3g), which no package registry
 * serves; a 3D renderer is not rebuilt. MIDPDisplayContextImp binds and
 * releases the one instance around 3D drawing: here that draws nothing.
 */
package javax.microedition.m3g;

public class Graphics3D {

    private static final Graphics3D instance = new Graphics3D();

    private Object target;

    public static Graphics3D getInstance() {
        return instance;
    }

    /**
     * Unlike JSR-184, this stub accepts any target, even null.
     */
    public void bindTarget(Object target) {
        if (this.target != null) {
            throw new IllegalStateException("a target is already bound");
        }
        this.target = target;
    }

    public void releaseTarget() {
        target = null;
    }
}
