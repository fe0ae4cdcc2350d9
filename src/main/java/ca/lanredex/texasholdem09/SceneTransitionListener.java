/*
 * Static hooks that the scene transition controller calls when a scene starts unloading and when
 * one starts loading. Both bodies are empty, so the calls currently have no effect. The array
 * helpers build one-, two- and three-dimensional arrays filled with fresh instances rather than
 * the nulls a plain Java array holds.
 */
package ca.lanredex.texasholdem09;

public class SceneTransitionListener {
    public static void SceneUnloadingStarted(BaseScene iCurrentScene) {
    }

    public static void SceneLoadingStarted(BaseScene iCurrentScene) {
    }

    public static SceneTransitionListener[] InstArraySceneTransitionListener(int count) {
        SceneTransitionListener[] arr = new SceneTransitionListener[count];
        for (int i = 0; i < count; i++) {
            arr[i] = new SceneTransitionListener();
        }

        return arr;
    }

    public static SceneTransitionListener[][] InstArraySceneTransitionListener(int count1, int count2) {
        SceneTransitionListener[][] arr = new SceneTransitionListener[count1][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySceneTransitionListener(count2);
        }

        return arr;
    }

    public static SceneTransitionListener[][][] InstArraySceneTransitionListener(int count1, int count2, int count3) {
        SceneTransitionListener[][][] arr = new SceneTransitionListener[count1][][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySceneTransitionListener(count2, count3);
        }

        return arr;
    }
}
