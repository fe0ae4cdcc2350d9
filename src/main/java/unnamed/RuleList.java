/*
 * Parses up to 8 rule clauses from tokens and tests a pair of card piles against them. Each clause
 * is a set of kind-4 rule bits, and each bit is marked as either required to hold or required not
 * to hold. matchesAny accepts the pair when any one clause has all of its bits satisfied. matches
 * evaluates a single bit.
 */
package unnamed;

public class RuleList
{
  public RuleClause[] clauses;
  public int count;
  
  public void parse(TokenReader reader)
  {
    // Reads one clause per line until an ENDRULE token. The 8 preallocated clause objects are
    // reused, so at most 8 clauses fit.
    for (; !reader.expect(new Text2("ENDRULE")); count++)
    {
      RuleClause clause = clauses[count];
      clause.mask = 0;
      clause.flags = 0;
      reader.skipSpace();
      
      while (!reader.atLineEnd())
      {
        reader.readToken();
        Text2 token = reader.token;
        
        // A leading '!' marks a rule that must not hold
        if (token.charAt(0) == '!')
        {
          int rule = GameLoop.lookupSymbol(token.substring(1, token.length()), 4);
          clause.flags |= rule;
          continue;
        }
        
        // A plain token sets the bit in both mask and flags, so the rule must hold; a '!' token
        // sets it only in flags.
        int rule = GameLoop.lookupSymbol(token, 4);
        clause.mask |= rule;
        clause.flags |= rule;
      }
    }
  }
  
  public RuleList()
  {
    clauses = new RuleClause[8];
    
    for (int i = 0; i < 8; i++)
      clauses[i] = new RuleClause();
    
    count = 0;
  }

  public boolean matchesAny(CardPile left, CardPile right)
  {
    for (int i = 0; i < count; i++)
    {
      RuleClause clause = clauses[i];
      int bit = 1;
      int index;
      
      // bit always equals 1 << index. Example: flags 33 and mask 32 (NEXT_RANK, !STACK_EMPTY). Bit
      // 1 fails the clause if the right pile is empty, and bit 32 fails it unless NEXT_RANK holds.
      // Reaching index 32 means every tested bit passed.
      for (index = 0; index < 32; index++)
      {
        if ((clause.flags & bit) == 0)
        {
          bit <<= 1;
        }
        else if ((((clause.mask >> index) & 1) == 1) ? !matches(bit, left, right)
            : matches(bit, left, right))
        {
          break;
        }
        else
        {
          bit <<= 1;
        }
      }
      
      if (index == 32)
        return true;
    }
    
    // With no clauses, or with no clause passing in full, there is no match.
    return false;
  }
  
  /**
   * rules must be one single bit; any combined value falls to default and returns false.
   */
  public boolean matches(int rules, CardPile left, CardPile right)
  {
    Object x = null;
    Object z = null;
    int y = -1;
    int w = -1;
    
    switch (rules)
    {
      case 2:
        return left.count == 1;
      
      case 4:
        return left.count == 2;
      
      case 1:
        return !right.hasCards();
      
      case 1024:
      {
        Card pile1 = left.top();
        Card pile2 = right.top();
        return pile1.rank == pile2.rank;
      }
      
      case 8:
        return left.top().suit == 0;
      
      case 16:
        return left.top().suit == 12;
      
      case 32:
      {
        Card pile1 = left.top();
        Card pile2 = right.top();
        return pile1.suit == pile2.suit + 1;
      }
      
      case 64:
      {
        Card pile1 = left.top();
        Card pile2 = right.top();
        return pile1.suit == pile2.suit - 1;
      }
      
      case 128:
      {
        Card pile1 = left.top();
        // Wraps around: when the right pile's top suit is 12, the left pile needs 0.
        int pile2 = right.top().suit + 1;
        if (pile2 > 12)
          pile2 = 0;
        return pile1.suit == pile2;
      }
      
      case 256:
      {
        Card pile1 = left.top();
        int pile2 = right.top().suit - 1;
        if (pile2 < 0)
          pile2 = 12;
        return pile1.suit == pile2;
      }
      
      case 512:
      {
        Card pile1 = left.top();
        Card pile2 = right.top();
        // True when the two ranks differ in parity, for example 3 and 6.
        return ((pile1.rank + pile2.rank) & 1) == 1;
      }
      
      case 2048:
        // The first two cards of the left pile must have suit values that sum to 11, for example 4
        // and 7.
        return ((left.cards[0].suit + left.cards[1].suit) + 1) == 12;
      
      case 4096:
        return left.cards[0].suit == ((FoundationPile) GameLoop.game.groups[0]).heldCard.suit;
      
      case 8192:
        return left.isCompleteSuit(false);
      
      default:
        return false;
    }
  }

}
