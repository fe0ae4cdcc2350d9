/*
 * Integer scene type constants. Apart from typeUndefined, each is a distinct power of two, so
 * several can be combined with bitwise OR into one mask; for example, typeMenu | typeNoAttractMode
 * gives 34. The array helpers create nested arrays filled with new instances instead of nulls.
 */
package ca.lanredex.texasholdem09;

public class SceneType {
    public static final int typeUndefined = 0;
    public static final int typeSplash = 1;
    public static final int typeMenu = 2;
    public static final int typeGame = 4;
    public static final int typeBootSeqMember = 8;
    public static final int typeNoAttractMode = 32;

    public static SceneType[] InstArraySceneType(int count) {
        SceneType[] arr = new SceneType[count];
        for (int i = 0; i < count; i++) {
            arr[i] = new SceneType();
        }

        return arr;
    }

    public static SceneType[][] InstArraySceneType(int count1, int count2) {
        SceneType[][] arr = new SceneType[count1][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySceneType(count2);
        }

        return arr;
    }

    public static SceneType[][][] InstArraySceneType(int count1, int count2, int count3) {
        SceneType[][][] arr = new SceneType[count1][][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySceneType(count2, count3);
        }

        return arr;
    }
}
