/*
 * Holds the display data of one product: id, name, genre, description, tag line and image. The
 * data is read through plain getters and cleared by destruct.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlBitmap;
import ca.lanredex.flight.FlString;

public class MoreGames15Product {
    //>>> Attributes
    public void destruct() {
        mId = null;
        mName = null;
        mMoreGenre = null;
        mDescription = null;
        mTagLine = null;
        mImage = null;
    }
    
	public FlString mId;
	public FlString mName;
	public FlString mMoreGenre;
	public FlString mDescription;
	public FlString mTagLine;
	public FlBitmap mImage;
    
	//>>> Operations
	public MoreGames15Product(FlString in_id, FlString in_name, FlString in_headLine, FlString in_description, FlString in_moreGenre, FlBitmap in_image)
	{
		// Parameters arrive as id, name, headline, description, genre, image, which differs from
		// the field order. The headline is stored as the tag line. Each string is wrapped in a new
		// FlString, while the bitmap is kept as the same reference.
		mId = new FlString(in_id);
		mName = new FlString(in_name);
		mMoreGenre = new FlString(in_moreGenre);
		mDescription = new FlString(in_description);
		mTagLine = new FlString(in_headLine);
		mImage = in_image;
	}

	public FlString GetId() { return mId; }
    public FlString GetName() { return mName; }
    public FlString GetTagLine() { return mTagLine; }
    public FlString GetDescription() { return mDescription; }
    public FlString GetMoreGenre() { return mMoreGenre; }
    public FlBitmap GetImage() { return mImage; }
};
