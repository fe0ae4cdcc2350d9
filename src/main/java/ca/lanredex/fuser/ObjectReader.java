/*
 * Maps a one-byte type descriptor to a value read through a ca.lanredex.flight.Package. Codes 1,
 * 2, 3 and 5 give boxed primitives from the package's SerializeIntrinsic overloads. The other
 * listed codes construct an empty flight object and call its OnSerialize with the same package.
 * Every branch works on the one package passed in, so the descriptor chosen decides which kind of
 * data is taken from it next. Unknown codes give null.
 */
package ca.lanredex.fuser;

import ca.lanredex.flight.FlBitmapFontBlob;
import ca.lanredex.flight.FlBitmapImplementor;
import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.FlBitmapMapBlob;
import ca.lanredex.flight.FlColor;
import ca.lanredex.flight.FlFont;
import ca.lanredex.flight.FlPalette;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.IndexedSprite;
import ca.lanredex.flight.RepalettizedBitmap;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Shape;
import ca.lanredex.flight.Sound;
import ca.lanredex.flight.Sprite;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class ObjectReader
{
    
    /**
     * Only internalTypeDescriptor decides the type of the result, so the caller must cast it
     * according to the code it passed. An unknown code returns null without using pPackage, while
     * any known code uses pPackage without a null check.
     */
    public static Object Read( ca.lanredex.flight.Package pPackage, byte internalTypeDescriptor )
    {
        // Cases are grouped by kind rather than in numeric order. Any value that is not listed,
        // such as 4, goes to default.
        switch(internalTypeDescriptor)
        {
            case 1:
                // The literal argument only picks the SerializeIntrinsic overload: boolean here,
                // then byte, short and int below. The value returned is what gets boxed.
                return new Boolean(pPackage.SerializeIntrinsic(false));
            case 2:
                return new Byte(pPackage.SerializeIntrinsic((byte)0));
            case 3:
                return new Short(pPackage.SerializeIntrinsic((short)0));
            case 5:
                return new Integer(pPackage.SerializeIntrinsic(0));
            case 20:
            {
                FlColor flColor = new FlColor();
                // Each object case builds an empty instance and lets OnSerialize fill it from the
                // package before returning that same instance.
                flColor.OnSerialize(pPackage);
                return flColor;
            }
            case 35:
            {
                FlString flString = new FlString();
                flString.OnSerialize(pPackage);
                return flString;
            }
            case 36:
            {
                FlFont flFont = new FlFont();
                flFont.OnSerialize(pPackage);
                return flFont;
            }
            case 37:
            {
                FlBitmapMap flBitmapMap = new FlBitmapMap();
                flBitmapMap.OnSerialize(pPackage);
                return flBitmapMap;
            }
            case 33:
            {
                FlPalette flPalette = new FlPalette();
                flPalette.OnSerialize(pPackage);
                return flPalette;
            }
            case 51:
            {
                FlBitmapFontBlob flBitmapFontBlob = new FlBitmapFontBlob();
                // Unlike the other object cases, this one hands back whatever OnSerialize returns,
                // which is not necessarily the instance just built.
                return flBitmapFontBlob.OnSerialize(pPackage);
            }
            case 52:
            {
                FlBitmapMapBlob flBitmapMapBlob = new FlBitmapMapBlob();
                // As with descriptor 51, the value from OnSerialize is returned, not the blob
                // instance itself.
                return flBitmapMapBlob.OnSerialize(pPackage);
            }
            case 43:
            {
                RepalettizedBitmap replettizedBitmap = new RepalettizedBitmap();
                replettizedBitmap.OnSerialize(pPackage);
                return replettizedBitmap;
            }
            case 91:
            {
                FlBitmapImplementor flBitmapImplementor = new FlBitmapImplementor();
                flBitmapImplementor.OnSerialize(pPackage);
                return flBitmapImplementor;
            }
            case 90:
            {
                IndexedSprite indexedSprite = new IndexedSprite();
                indexedSprite.OnSerialize(pPackage);
                return indexedSprite;
            }
            case 76:
            {
                Shape shape = new Shape();
                shape.OnSerialize(pPackage);
                return shape;
            }
            case 53:
            {
                Sprite sprite = new Sprite();
                sprite.OnSerialize(pPackage);
                return sprite;
            }
            case 71:
            {
                Text text = new Text();
                text.OnSerialize(pPackage);
                return text;
            }
            case 83:
            {
                Sound sound = new Sound();
                sound.OnSerialize(pPackage);
                return sound;
            }
            case 68:
            {
                Viewport viewport = new Viewport();
                viewport.OnSerialize(pPackage);
                return viewport;
            }
            case 96:
            {
                Selector selector = new Selector();
                selector.OnSerialize(pPackage);                
                return selector;
            }
            case 97:
            {
                Selection selection = new Selection();
                selection.OnSerialize(pPackage);                
                return selection;
            }
            case 98:
            {
                Scroller scroller = new Scroller();
                scroller.OnSerialize(pPackage);                
                return scroller;
            }
            // Null is the only signal of an unrecognised code; no exception is thrown.
            default:
                // Unknown type descriptor
                return null;
        }
    }
}
