/*
 * Shows the player's career statistics as pages chosen with a horizontal selector. Each page fills
 * the scroller with one StatisticComponent per statistic, pairing a label taken from the menu
 * package with the formatted value. Switching pages, or unloading, first detaches and unloads the
 * previous components through CleanStatisticComponents, bounded by
 * mLastNumberOfComponentsAllocated, before the new page is built. The static helpers receive the
 * package, scroller and array as parameters instead of reading fields.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Viewport;

public class CareerStatisticsMenu extends SelectorMenu {
    //selection index
    public final static byte PlayStyle = 0;
    public final static byte Hands = PlayStyle + 1;
    public final static byte Money = Hands + 1;
    public final static byte Tournaments = Money + 1;

    //Variables
    public Scroller mScroller;
    public StatisticComponent[] mComponentList = null;
    /**
     * Must equal the length of mComponentList, so CleanStatisticComponents visits every slot it
     * may need to unload.
     */
    public int mLastNumberOfComponentsAllocated;

    //Methods
    public CareerStatisticsMenu(int actionFlow, int prevMenuBit) {
        super(actionFlow, prevMenuBit);
    }

    public void destruct() {
    }

    /**
     * Fetches the scroller from package entry point 4. Initialize uses mScroller, so this must run
     * first.
     */
    public void GetEntryPoints() {
        super.GetEntryPoints();

        this.mScroller = Scroller.Cast(this.mPackage.GetEntryPoint(4), null);
    }

    public void Initialize() {
        super.Initialize();

        HorizontalSelector.Initialize(this.mSelector, this.mFocusedSelectionIndex);

        this.mScroller.SetIsViewportCentered(false);
        this.UpdatePage((byte) this.mSelector.GetSingleSelection());
    }

    public void Unload() {
        CleanStatisticComponents(this.mComponentList, this.mLastNumberOfComponentsAllocated);
        this.mComponentList = null;
        super.Unload();
    }

    /**
     * The scroller receives every message first. A message -111 from the selector whose selection
     * differs from the focused index rebuilds the page.
     */
    public boolean OnMsg(Component source, int msg, int param) {
        boolean backAnim = false;

        this.mScroller.OnDefaultMsg(source, msg, param);

        if (msg == -111 && source == mSelector && mFocusedSelectionIndex != mSelector.GetSingleSelection()) {
            mFocusedSelectionIndex = mSelector.GetSingleSelection();
            UpdatePage((byte) mFocusedSelectionIndex);
        }

        return backAnim || super.OnMsg(source, msg, param);
    }

    /**
     * Row i takes its label from entry point packageIndex + i and its value from statistic
     * statIndex + i, adding a percent sign when Statistics.RequiresPct requires it. Rows are
     * stacked at y = i times the row height. Career and in-game pages differ in where values come
     * from and in the sizes passed to Initialize. componentList must hold at least numEntries
     * slots.
     */
    public static void UpdateStatisticsPage(int numEntries, int packageIndex, int statIndex, ca.lanredex.flight.Package package_, Scroller scroller, StatisticComponent[] componentList, boolean careerStat) {
        Statistics statistics = GameApp.Get().GetStatistics();

        scroller.SetMaxNumElements(numEntries);
        scroller.SetNumElements(numEntries);

        for (int i = 0; i < numEntries; ++i) {
            FlString label = null;
            StatisticComponent component = null;

            label = FlString.Cast(package_.GetEntryPoint(packageIndex + i), null);

            FlString entry = new FlString();
            boolean percent = false;
            int stat = 0;

            stat = statIndex + i;
            percent = Statistics.RequiresPct(stat, careerStat);
            if (careerStat) {
                FormatStat(entry, statistics.GetCareerStat((byte) stat), percent);
            } else {
                FormatStat(entry, statistics.GetInGameStat((byte) stat), percent);
            }

            component = new StatisticComponent();
            component.Load();
            if (careerStat) {
                component.Initialize(label, entry, (short) 159, (short) 14, true);
            } else {
                component.Initialize(label, entry, (short) 144, (short) 14, false);
            }
            short vecX = 0;
            component.SetTopLeft(vecX, (short)(i * component.GetRectHeight()));

            componentList[i] = component;
            component.SetViewport((Viewport) scroller.GetChild(0));
            scroller.SetElementAt(i, component);
        }
    }

    /**
     * Detaches each component from its viewport before unloading it, then clears the slot. Null
     * slots are skipped, and a null array does nothing.
     */
    public static void CleanStatisticComponents(StatisticComponent[] componentList, int numComponentsAllocated) {
        if (componentList == null) {
            return;
        }
        for (int i = 0; i < numComponentsAllocated; i++) {
            if (componentList[i] == null) {
                continue;
            }
            componentList[i].SetViewport(null);
            componentList[i].Unload();
            componentList[i] = null;
        }
    }

    /**
     * Example: stat 42 with addPct gives "42%".
     */
    public static void FormatStat(FlString s, int stat, boolean addPct) {
        s.Assign(new FlString(stat));

        if (addPct) {
            FlString pct = StringUtils.CreateString("%");
            s.AddAssign(pct);
        }
    }

    public void InitStatisticsPage(int numEntries, int packageIndex, int statIndex, ca.lanredex.flight.Package package_, Scroller scroller, boolean careerStat) {
        mComponentList = new StatisticComponent[numEntries];
        for (int i = 0; i < mComponentList.length; i++) {
            mComponentList[i] = null;
        }

        UpdateStatisticsPage(numEntries, packageIndex, statIndex, package_, scroller, mComponentList, careerStat);
    }

    /**
     * Pages cover consecutive statistics and consecutive label entry points: PlayStyle is stats
     * 0-5 with labels 7-12, Hands is 6-12 with labels 13-19, Money is 13-17 with labels 20-24, and
     * Tournaments is 18-19 with labels 25-26. The count is stored before building, so the next
     * cleanup matches this page's array.
     */
    public void UpdatePage(byte index) {
        CleanStatisticComponents(mComponentList, mLastNumberOfComponentsAllocated);
        mComponentList = null;

        if (index == PlayStyle) {
            mLastNumberOfComponentsAllocated = 6;
            InitStatisticsPage(6, 7, 0, mPackage, mScroller, true);
        } else if (index == Hands) {
            mLastNumberOfComponentsAllocated = 7;
            InitStatisticsPage(7, 13, 6, mPackage, mScroller, true);
        } else if (index == Money) {
            mLastNumberOfComponentsAllocated = 5;
            InitStatisticsPage(5, 20, 13, mPackage, mScroller, true);
        } else if (index == Tournaments) {
            mLastNumberOfComponentsAllocated = 2;
            InitStatisticsPage(2, 25, 18, mPackage, mScroller, true);
        }

        mScroller.ResetScroller();
    }
}
