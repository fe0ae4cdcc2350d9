package unnamed;

// a key of a pile group: the action it runs and up to three target groups
public class Binding {
    public int keyCode;
    public Text2 keyText;
    public int action;
    public Text2 actionText;
    /**
     * -1 means no target group.
     */
    public int target1 = -1;
    public int target2 = -1;
    public int target3 = -1;
}
