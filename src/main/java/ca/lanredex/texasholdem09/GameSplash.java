/*
 * Specializes Splash so that unloading first switches InputMapper to mapping 0 and then runs the
 * base unload.
 */
package ca.lanredex.texasholdem09;

public class GameSplash extends Splash {
    public void destruct() {

    }

    public GameSplash(final int priority, final int heapSize, final int heapId) {
        super(priority, heapSize, heapId);
    }

    public void Unload() {
        InputMapper.ChangeMapping(0);

        super.Unload();
    }

    public void Initialize() {
        super.Initialize();
    }
}
