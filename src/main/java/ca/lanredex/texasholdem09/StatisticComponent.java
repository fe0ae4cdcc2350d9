package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlFont;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

/**
 * A component for the Statistics, which is a viewport capable of drawing two Text: one at the left, one at the right.
 */
public class StatisticComponent extends Viewport {
    public Text mLeftText = null;
    public Text mRightText = null;

    public MetaPackage mMetaPackage = null;

    /**
     * Ctor
     */
    public StatisticComponent() {
        super();
    }

    public void destruct() {
    }

    public void Load() {
        // Initialize reads entry points 0 and 1 of this package, so Load must run first or
        // Initialize fails on a null package.
        mMetaPackage = GameLibrary.GetPackage(1146915);
    }

    public void Unload() {
        // Each Text is detached from this viewport before its reference is dropped.
        if (mLeftText != null) {
            mLeftText.SetViewport(null);
            mLeftText = null;
        }
        if (mRightText != null) {
            mRightText.SetViewport(null);
            mRightText = null;
        }

        if (mMetaPackage != null) {
            GameLibrary.ReleasePackage(mMetaPackage);
        }
    }

    /**
     * Initialize the statistic component with a left-part and right part string and the size width and height. If useStyle is enabled, the fonts of the
     * style templates in the component package are used. Otherwise, the fonts are taken from the game font package.
     */
    public void Initialize(FlString leftCaption, FlString rightCaption, short width, short height, boolean useStyle) {
        // This font package is held only for this call and released at its end.
        MetaPackage gameMetaFont = GameLibrary.GetPackage(1769526);

        ca.lanredex.flight.Package gameFont = gameMetaFont.GetPackage();

        FlFont mDisplayFont = null;
        FlFont mLabelFont = null;

        // Load the font to be use through the package
        mLabelFont = FlFont.Cast(gameFont.GetEntryPoint(3), null);
        // Entry point 1 is the display font for the left Text; entry point 3 is the label font for
        // the right Text.
        mDisplayFont = FlFont.Cast(gameFont.GetEntryPoint(1), null);

        // Create the blank text for left-part
        Text leftTextTemplate = null;
        // The template always supplies the alignment; its font is used only when useStyle is set.
        leftTextTemplate = Text.Cast(mMetaPackage.GetPackage().GetEntryPoint(0), leftTextTemplate);
        mLeftText = new Text();
        mLeftText.SetMultiline(false);

        // Set font to the left-part Text
        if (useStyle) {
            mLeftText.SetFont(leftTextTemplate.GetFont());
        } else {
            mLeftText.SetFont(mDisplayFont);
        }

        mLeftText.SetSize(width, height);
        mLeftText.SetAlignment(leftTextTemplate.GetAlignment());

        // The Text receives a new FlString built from the argument, not the argument object
        // itself.
        FlString str = new FlString(leftCaption);
        mLeftText.SetCaption(str);
        mLeftText.SetViewport(this);

        // Creates the blank text for the right-part
        Text rightTextTemplate = null;
        rightTextTemplate = Text.Cast(mMetaPackage.GetPackage().GetEntryPoint(1), rightTextTemplate);
        mRightText = new Text();
        mRightText.SetMultiline(false);

        // Set the label font to it
        if (useStyle) {
            mRightText.SetFont(rightTextTemplate.GetFont());
        } else {
            mRightText.SetFont(mLabelFont);
        }
        mRightText.SetSize(width, height);
        mRightText.SetAlignment(rightTextTemplate.GetAlignment());

        str = new FlString(rightCaption);
        mRightText.SetCaption(str);
        mRightText.SetViewport(this);

        // Both Texts get the full component size with no offset set here, so left/right placement
        // depends on the template alignments alone.
        SetSize(width, height);

        GameLibrary.ReleasePackage(gameMetaFont);
    }

    public static StatisticComponent[] InstArrayStatisticComponent(int count) {
        StatisticComponent[] array = new StatisticComponent[count];

        for (int i = 0; i < count; i++) {
            array[i] = new StatisticComponent();
        }
        return array;
    }

    public static StatisticComponent[][] InstArrayStatisticComponent(int dim1, int dim2) {
        StatisticComponent[][] array = new StatisticComponent[dim1][];

        for (int i = 0; i < dim1; i++) {
            array[i] = new StatisticComponent[dim2];
            for (int j = 0; j < dim2; j++) {
                array[i][j] = new StatisticComponent();
            }
        }
        return array;
    }

    public static StatisticComponent[][][] InstArrayStatisticComponent(int dim1, int dim2, int dim3) {
        StatisticComponent[][][] array = new StatisticComponent[dim1][][];

        for (int i = 0; i < dim1; i++) {
            array[i] = new StatisticComponent[dim2][];
            for (int j = 0; j < dim2; j++) {
                array[i][j] = new StatisticComponent[dim3];
                for (int k = 0; k < dim3; k++) {
                    array[i][j][k] = new StatisticComponent();
                }
            }
        }
        return array;
    }
}
