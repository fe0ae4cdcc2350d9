/*
 * Plain data holder pairing a name with two ints, low and high.
 */
package unnamed;

public class NamedRange {
	public String name;
	public int low;
	public int high;
}
