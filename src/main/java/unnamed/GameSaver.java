/*
 * Saves the options and, while a game runs, the whole card layout into one byte buffer, and keeps
 * that buffer in GameCanvas record storage. All read and write methods share the cursor
 * `position`, which moves one byte per byte field and four per int. writeOptions and readOptions
 * reset it to zero, so the options block always starts the buffer. Reads must follow the exact
 * order of the matching writes, because nothing in the data marks where a field ends. restore
 * reapplies only the options block, while readGame replays everything writeGame wrote.
 */
package unnamed;

public class GameSaver
{
  public byte[] buffer = new byte[1024];
  public int position;
  
  /**
   * Applies only the leading options block of a stored record; when no record exists yet, it
   * writes and stores the current state so that one does.
   */
  public void restore()
  {
    if (GameCanvas.hasSavedRecord())
    {
      buffer = GameCanvas.loadRecord();
      readOptions();
    }
    else
      save();
  }
  
  public void save()
  {
    writeGame();
    GameCanvas.saveRecord(buffer);
  }
  
  public void writeBoolean(boolean value)
  {
    buffer[position++] = (byte) (value ? 1 : 0);
  }
  
  public void writeByte(int value)
  {
    // Keeps only the low 8 bits, so readByte gives back 0..255. A value of -1 returns as 255,
    // which is why callers map -1 to 255 on write and back on read.
    buffer[position++] = (byte) (value & 0xFF);
  }
  
  public void writeInt(int value)
  {
    // Little-endian order: 300 (0x12C) is stored as 0x2C, 0x01, 0x00, 0x00.
    buffer[position++] = (byte) (value & 0xFF);
    buffer[position++] = (byte) ((value >> 8) & 0xFF);
    buffer[position++] = (byte) ((value >> 16) & 0xFF);
    buffer[position++] = (byte) ((value >> 24) & 0xFF);
  }
  
  public boolean readBoolean()
  {
    return buffer[position++] != 0;
  }
  
  public int readByte()
  {
    return buffer[position++] & 0xFF;
  }
  
  public int readInt()
  {
    int low = buffer[position++] & 0xFF;
    int mid = buffer[position++] & 0xFF;
    int high = buffer[position++] & 0xFF;
    // The fourth byte is shifted into bits 24..31, so negative values round-trip through writeInt.
    return ((buffer[position++] & 0xFF) << 24) | (high << 16) | (mid << 8) | low;
  }
  
  public void writeOptions()
  {
    // The layout is 6 bytes, then 12 entries of 1+4+4 bytes, then one 4-byte int, 118 bytes in
    // all; readOptions must read in this same order.
    position = 0;
    writeByte(GameLoop.phase);
    writeByte(GameLoop.startTheme);
    writeByte(GameLoop.cursorX);
    writeByte(GameLoop.savedVariant);
    writeByte(GameLoop.savedSubVariant);
    writeByte(GameLoop.savedBonus);
    
    for (int i = 0; i < 12; i++)
    {
      writeBoolean(GameLoop.collected[i]);
      writeInt(GameLoop.counts[i]);
      writeInt(GameLoop.progress[i]);
    }
    
    writeInt(GameLoop.savedLevel);
  }
  
  public void readOptions()
  {
    position = 0;
    GameLoop.phase = readByte();
    GameLoop.startTheme = readByte();
    GameLoop.cursorX = readByte();
    GameLoop.savedVariant = readByte();
    GameLoop.savedSubVariant = readByte();
    GameLoop.savedBonus = readByte();
    
    for (int i = 0; i < 12; i++)
    {
      GameLoop.collected[i] = readBoolean();
      GameLoop.counts[i] = readInt();
      GameLoop.progress[i] = readInt();
    }
    
    GameLoop.savedLevel = readInt();
  }
  
  public void writeDeck()
  {
    CardPile source = GameLoop.game.cards;
    writeByte(source.count);
    
    for (int i = 0; i < source.count; i++)
    {
      Card card = source.cards[i];
      int state = 1;
      
      // Stored state has three values: 0, 4 and 6 collapse to 0, 2 stays 2, and every other state
      // becomes 1.
      if ((card.state == 0) || (card.state == 4) || (card.state == 6))
        state = 0;
      else if (card.state == 2)
        state = 2;
      
      int suit = card.suit;
      int rank = card.rank;
      int slot = card.slotIndex == -1 ? 255 : card.slotIndex;
      writeByte(state);
      writeByte(suit);
      writeByte(rank);
      writeByte(slot);
      writeBoolean(card.locked);
    }
  }
  
  public void readDeck()
  {
    CardPile target = GameLoop.game.cards;
    int count = readByte();
    
    for (int i = 0; i < count; i++)
    {
      int state = readByte();
      int suit = readByte();
      int rank = readByte();
      int slot = readByte();
      boolean locked = readBoolean();
      // Cards are rebuilt in stored order, with i as the third constructor argument, and appended
      // to the deck pile.
      Card card = new Card(suit, rank, i);
      card.state = state;
      card.slotIndex = slot == 255 ? -1 : slot;
      card.locked = locked;
      target.push(card);
    }
  }
  
  public void writeStack(CardPile pile)
  {
    writeByte(pile.count);
    
    for (int i = 0; i < pile.count; i++)
      writeByte(pile.cards[i].deckId);
  }
  
  public void readStack(int type, int set)
  {
    CardPile target = GameLoop.game.groups[type].stacks[set];
    int count = readByte();
    
    for (int i = 0; i < count; i++)
    {
      int id = readByte();
      Card card = GameLoop.game.cards.cards[id];
      card.cellIndex = type;
      card.pileIndex = set;
      target.push(card);
    }
  }
  
  public void writeGame()
  {
    Solitaire game = GameLoop.game;
    
    if (!GameLoop.isGameRunning())
    {
      writeOptions();
      return;
    }
    
    // Sets paused and steps the game 500 at a time until isWon reports true, and only then
    // captures the layout.
    while (!game.isWon())
    {
      game.paused = true;
      game.advanceFrame(500);
    }
    
    game.paused = false;
    GameLoop.savedLevel = game.gameType;
    writeOptions();
    writeDeck();
    
    // Stack counts per group are not stored, so readGame must meet the same non-null groups and
    // stackCount values that existed when this data was written.
    for (int i = 0; i < 8; i++)
    {
      Pile pile = game.groups[i];
      
      if (pile != null)
      {
        for (int set = 0; set < pile.stackCount; set++)
          writeStack(pile.stacks[set]);
      }
    }
    
    int deckRedeals = 0;
    int suit = 0;
    int rank = 0;
    
    if (game.groups[2] != null)
      deckRedeals = ((Deck) game.groups[2]).redealCount;
    
    // Only game type 7 stores the foundation's held card, by suit and rank; every other type
    // writes zeros in those two bytes.
    if (game.gameType == 7)
    {
      FoundationPile pile = (FoundationPile) game.groups[0];
      suit = pile.heldCard.suit;
      rank = pile.heldCard.rank;
    }
    
    writeByte(deckRedeals);
    writeByte(suit);
    writeByte(rank);
    writeByte(game.variant);
    writeByte(game.subVariant);
    writeByte(game.srcGroup);
    writeByte(game.srcIndex);
    writeByte(game.srcSub == -1 ? 255 : game.srcSub);
    writeInt(game.score);
  }
  
  public void readGame()
  {
    Solitaire game = GameLoop.game;
    readOptions();
    readDeck();
    
    for (int i = 0; i < 8; i++)
    {
      Pile pile = game.groups[i];
      
      if (pile != null)
      {
        for (int set = 0; set < pile.stackCount; set++)
          readStack(i, set);
        
        pile.layoutCards();
      }
    }
    
    int deckRedeals = readByte();
    int suit = readByte();
    int rank = readByte();
    int variant = readByte();
    int subVariant = readByte();
    game.variant = variant;
    game.subVariant = subVariant;
    
    // The buffer does not restore game.gameType, so it must already match the saved game. The held
    // card is found again in the deck by its suit and rank.
    if (game.gameType == 7)
    {
      FoundationPile pile = (FoundationPile) game.groups[0];
      int src = game.cards.indexOf(suit, rank);
      pile.heldCard = game.cards.cards[src];
    }
    
    if (game.groups[2] != null)
      ((Deck) game.groups[2]).redealCount = deckRedeals;
    
    int srcGroup = readByte();
    int srcIndex = readByte();
    int srcSub = readByte();
    game.score = readInt();
    game.srcGroup = srcGroup;
    game.srcIndex = srcIndex;
    game.srcSub = srcSub == 255 ? -1 : srcSub;
    
    // heldCards and scratchPile are not stored directly. They are rebuilt from each card's locked
    // flag and from state 2.
    for (int i = 0; i < game.cards.count; i++)
    {
      Card card = game.cards.cards[i];
      
      if (card.locked)
        game.heldCards.push(card);
      
      if (card.state == 2)
        game.scratchPile.push(card);
    }
  }

}
