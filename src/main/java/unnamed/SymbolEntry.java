package unnamed;

// a name of the game files' vocabulary, its kind and its value
public class SymbolEntry {
    public int kind;
    public String name;
    public int value;
}
