/*
 * Holds one character: an AI personality code, a portrait index and the seat it occupies. It can
 * be created directly or rebuilt from a save stream, and Save writes it back to a stream. Portrait
 * indexes 0-17 are the ordinary ones, and 18-21 are the hero portraits, so portraitCount covers
 * both groups.
 */
package ca.lanredex.texasholdem09;

public class Character {
    public static final int aiTypeNone = -1;
    public static final int aiTypeOne = 0;
    public static final int aiTypeTwo = 1;
    public static final int aiTypeThree = 2;
    public static final int aiTypeFour = 3;
    public static final int aiTypeFive = 4;
    public static final int aiTypeSix = 5;
    public static final int aiTypeSeven = 6;
    public static final int aiTypeEight = 7;
    public static final int aiTypeCount = 8;
    public static final int portraitUndefined = -1;
    public static final int portrait1 = 0;
    public static final int portrait2 = 1;
    public static final int portrait3 = 2;
    public static final int portrait4 = 3;
    public static final int portrait5 = 4;
    public static final int portrait6 = 5;
    public static final int portrait7 = 6;
    public static final int portrait8 = 7;
    public static final int portrait9 = 8;
    public static final int portrait10 = 9;
    public static final int portrait11 = 10;
    public static final int portrait12 = 11;
    public static final int portrait13 = 12;
    public static final int portrait14 = 13;
    public static final int portrait15 = 14;
    public static final int portrait16 = 15;
    public static final int portrait17 = 16;
    public static final int portrait18 = 17;
    public static final int normalPlayerPortraitCount = 18;
    public static final int portraitHero1 = 18;
    public static final int portraitHero2 = 19;
    public static final int portraitHero3 = 20;
    public static final int portraitHero4 = 21;
    public static final int portraitCount = 22;

    //Variables
    public int mPersonality;
    public int mPortrait;
    /**
     * -1 when the character was created without a seat.
     */
    public int mSeat;

    //Methods
    public Character(int personality, int portrait) {
        this(personality, portrait, -1);
    }

    public Character(int personality, int portrait, int seat) {
        this.mPersonality = personality;
        this.mPortrait = portrait;
        this.mSeat = seat;
    }

    /**
     * Reads personality, portrait and seat as longs in the same order Save writes them, so a
     * change to either method must be mirrored in the other.
     */
    public Character(FileSegmentStream saveStream) {
        this.mPersonality = saveStream.ReadLong();
        this.mPortrait = saveStream.ReadLong();
        this.mSeat = saveStream.ReadLong();
    }

    public void destruct() {
    }

    public void Save(FileSegmentStream saveStream) {
        saveStream.WriteLong(this.mPersonality);
        saveStream.WriteLong(this.mPortrait);
        saveStream.WriteLong(this.mSeat);
    }

    public int GetPersonality() {
        return this.mPersonality;
    }

    public int GetPortrait() {
        return this.mPortrait;
    }

    public int GetCurrentSeat() {
        return this.mSeat;
    }

    /**
     * Seat is the only field that changes after construction, so Save records the latest seat.
     */
    public void SetCurrentSeat(int seat) {
        this.mSeat = seat;
    }
}
