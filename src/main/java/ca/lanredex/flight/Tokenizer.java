package ca.lanredex.flight;

/**
 * Splits mStr on a delimiter that can be several bytes long. mCurrentLetter is the scan position
 * and persists between calls.
 */
public class Tokenizer {
    public FlString mStr;
    public FlString mDelim;
    public int mCurrentLetter;

    public boolean mAllowEmptyTokens;
    
    public Tokenizer(FlString inSource) {
        this(inSource, false);
    }

    public Tokenizer(FlString inSource, FlString inDelim) {
        this(inSource, inDelim, false);
    }
    
    // uses a single space as delimiter
    public Tokenizer(FlString inSource, boolean inAllowEmptyTokens) {
        mStr = new FlString(inSource);

        mAllowEmptyTokens = inAllowEmptyTokens;

        mDelim = new FlString();
        mDelim.InsertCharAt(0, (byte)' ');
    }

    public Tokenizer(FlString inSource, FlString inDelim, boolean inAllowEmptyTokens) {
        mStr = new FlString(inSource);
        
        mAllowEmptyTokens = inAllowEmptyTokens;

        mDelim = new FlString(inDelim);
    }

    public void destruct() {
    }
    
    // Returns the next token from the source string.
    // A leading delimiter is skipped; consecutive delimiters are skipped as well
    // unless empty tokens are allowed, in which case an empty token is returned.
    public FlString NextToken() {
        byte[] rawString = StringUtils.ToRawString(mStr);
        int delimLen = mDelim.GetLength();
        int srcLen = mStr.GetLength();
        boolean first = true;

        // Starts one before the position, so the first ++i tests mCurrentLetter itself.
        int i = mCurrentLetter - 1;

        while (i < srcLen) {
            ++i;

            if (IsDelim(rawString, i, delimLen)) {
                if (mCurrentLetter == i && first) {
                    // Without empty tokens, first stays true and a run of delimiters keeps being
                    // skipped. With them, only one is skipped and the next ends an empty token.
                    first = !mAllowEmptyTokens;

                    // ignore delimiter
                    mCurrentLetter += delimLen;
                    i += delimLen - 1;
                    continue;
                }
                else {
                    break;
                }
            }
        }

        // The position is left on the ending delimiter, and the next call skips it. Example: "a b"
        // gives "a" with position 1, then "b" with position 3.
        FlString token = new FlString(mStr, mCurrentLetter, i - mCurrentLetter);
        mCurrentLetter = i;

        return token;
    }

    // Replaces the delimiter, then returns the next token.
    public FlString NextToken(FlString inDelim) {
        mDelim.Assign(inDelim);
        return NextToken();
    }

    // Returns true if there are any more tokens to retrieve
    public boolean HasMoreToken() {
        // Read-only look-ahead: mCurrentLetter is not moved.
        boolean hasMoreToken = false;
        FlString str = mStr;
        int letter = mCurrentLetter;
        int srcLen = str.GetLength();
        int delimLen = mDelim.GetLength();
        boolean first = true;

        while (letter < srcLen && !hasMoreToken) {
            if (IsDelim(StringUtils.ToRawString(str), letter, delimLen)) {
                if (!first) {
                    hasMoreToken = true;
                }
                else {
                    first = !mAllowEmptyTokens;
                }
            }
            else {
                hasMoreToken = true;
            }

            letter += delimLen;
        }

        return hasMoreToken;
    }

    // Returns the # of tokens the source contains
    // NOTE: Do not call this method during a iteration process,
    // because it starts at mCurrentLetter + 1
    public int CountTokens() {
        int token = 0, srcLen = mStr.GetLength(), delimLen = mDelim.GetLength();
        FlString str = mStr;
        boolean lastWasDelim = false;

        // A zero byte marks the end of the string. A run of delimiters counts once unless empty
        // tokens are allowed.
        for (int i = 1; i < srcLen + 1; ++i) {
            if (str.GetCharAt(mCurrentLetter + i) == 0 && !lastWasDelim) {
                token++;
                break;
            }
            else {
                if (IsDelim(StringUtils.ToRawString(str), mCurrentLetter + i, delimLen)) {
                    if (!lastWasDelim || mAllowEmptyTokens) {
                        token++;
                    }

                    lastWasDelim = true;
                    i += delimLen - 1;
                }
                else {
                    lastWasDelim = false;
                }
            }
        }

        return token;
    }

    /**
     * Compares inDelimLen bytes starting at inPos with the delimiter's bytes.
     */
    public boolean IsDelim(byte[] inRawString, int inPos, int inDelimLen) {
        byte[] rawDelim = StringUtils.ToRawString(mDelim);
        for (int i = 0; i < inDelimLen; ++i) {
            if (inRawString[i + inPos] != rawDelim[i]) {
                return false;
            }
        }

        return true;
    }
}
