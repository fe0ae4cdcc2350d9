/*
 * One rule line: flags picks the rule bits to test, and mask marks which of them must hold.
 */
package unnamed;

public class RuleClause
{
  public RuleClause() {
	    
  }
  public int mask;
  public int flags;
}
