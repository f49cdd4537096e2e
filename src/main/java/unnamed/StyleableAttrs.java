/*
 * Static table of attribute-ID arrays, one per widget or style group, plus aliases to arrays
 * defined in StyleableAttrs3 and in a generated R.styleable class. Within each array the IDs run
 * in ascending order. With Android's obtainStyledAttributes, an index into the returned TypedArray
 * matches a position in the array passed in, so inserting, removing or reordering a value shifts
 * every index after it. The static block assigns each unaliased field exactly once, when the class
 * initializes.
 */
package unnamed;

public final class StyleableAttrs {
   public static final int[] actionBarAttrs;
   public static final int[] appBarAttrs;
   public static final int[] badgeAttrs;
   public static final int[] cardViewAttrs;
   public static final int[] carouselAttrs;
   public static final int[] chipAttrs;
   public static final int[] colorAttrs;
   public static final int[] dialogAttrs;
   public static final int[] drawerAttrs;
   public static final int[] fabAttrs;
   public static final int[] gridAttrs;
   public static final int[] imageAttrs;
   public static final int[] inputAttrs;
   public static final int[] layoutAttrs;
   public static final int[] menuAttrs;
   public static final int[] navAttrs;
   public static final int[] pagerAttrs;
   public static final int[] progressAttrs;
   public static final int[] rangeAttrs;
   public static final int[] searchAttrs;
   public static final int[] sheetAttrs;
   public static final int[] sliderAttrs;
   public static final int[] snackbarAttrs;
   public static final int[] spinnerAttrs;
   public static final int[] stepperAttrs;
   public static final int[] switchAttrs;
   public static final int[] tabAttrs;
   public static final int[] textAttrs;
   public static final int[] themeAttrs;
   public static final int[] timePickerAttrs;
   public static final int[] toolbarAttrs;
   public static final int[] tooltipAttrs;
   public static final int[] viewAttrs;
   // The attribute groups of the second component library, kept in StyleableAttrs3.
   public static final int[] ATTRS_GROUP_EIGHT = StyleableAttrs3.ATTRS_GROUP_EIGHT;
   // WheelyImageView: clipToOval, showBorder, borderColor, borderWidth.
   public static final int[] ATTRS = com.ixratia.wheely.R.styleable.WheelyImageView;
   /**
    * Aliases the generated R.styleable array itself rather than copying its values.
    */
   public static final int[] wheelyListItem = com.ixratia.wheely.R.styleable.WheelyListItem;
   /**
    * Takes the array object StyleableAttrs3.ATTRS_GROUP_NINE refers to at initialization, so a
    * change to an element made through either name shows up in both.
    */
   public static final int[] ATTRS_GROUP_NINE = StyleableAttrs3.ATTRS_GROUP_NINE;

   static {
      // Fields are filled here rather than at declaration, and in a different order from the
      // declarations; neither order changes any value.
      actionBarAttrs = new int[]{16842964, 16843919, 16844096, 2130969165, 2130969200, 2130969529, 2130969530, 2130969531, 2130970028};
      inputAttrs = new int[]{2130969515, 2130969516, 2130969517};
      // Goes from 2130968713 straight to 2130968715; the skipped 2130968714 is the only entry of
      // sheetAttrs.
      appBarAttrs = new int[]{16843039, 16843040, 16843840, 2130968681, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968718, 2130969299, 2130969561, 2130969562, 2130969563, 2130969730, 2130969732, 2130969733, 2130969737, 2130969900, 2130969908, 2130969933};
      cardViewAttrs = new int[]{2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799};
      colorAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968869, 2130968870, 2130968874, 2130968875, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968894, 2130968895, 2130968896, 2130968898, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130969183, 2130969333, 2130969350, 2130969355, 2130969851, 2130969900, 2130969908, 2130969939, 2130970155, 2130970170};
      dialogAttrs = new int[]{2130968910, 2130968913};
      fabAttrs = new int[]{2130968911, 2130969599, 2130969896};
      gridAttrs = new int[]{2130968707, 2130968708};
      // Its index-0 ID is also index 0 of searchAttrs and themeAttrs.
      layoutAttrs = new int[]{16842766, 2130968681, 2130968682, 2130968722, 2130969165, 2130969183, 2130969225, 2130969226, 2130969333, 2130969347, 2130969624, 2130969802, 2130969851, 2130969900, 2130969908, 2130969939, 2130970292};
      // Its one ID equals gridAttrs[0], so both arrays read that attribute at index 0.
      menuAttrs = new int[]{2130968707};
      navAttrs = new int[]{16843017, 16843264, 2130969291};
      pagerAttrs = new int[]{16843296, 16843916, 2130969148, 2130969970, 2130969971, 2130969972, 2130969973};
      // Indices 1 to 4 hold the same four IDs that snackbarAttrs keeps at indices 0 to 3.
      progressAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968681, 2130968682, 2130969039, 2130969165, 2130969348, 2130969351, 2130969352, 2130969353, 2130969356, 2130969357, 2130969851, 2130969900, 2130969908, 2130970030, 2130970031, 2130970231};
      searchAttrs = new int[]{16842766, 2130968867, 2130969895, 2130969977};
      sliderAttrs = new int[]{16843277, 2130968681, 2130969071, 2130969072, 2130969073, 2130969074, 2130969707, 2130969822, 2130970346, 2130970347, 2130970348};
      snackbarAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969400, 2130969412, 2130969413, 2130969420, 2130969421, 2130969426};
      tabAttrs = new int[]{16843015, 2130968754, 2130968756, 2130968758, 2130968759, 2130968765, 2130968859, 2130968876, 2130969188, 2130969195, 2130970294};
      textAttrs = new int[]{2130969120, 2130969122, 2130969123, 2130969125, 2130969439};
      // Both IDs also sit in tabAttrs, at indices 5 and 10 there against 0 and 1 here, so an index
      // that is valid here names a different attribute in tabAttrs.
      toolbarAttrs = new int[]{2130968765, 2130970294};
      // The same pair recurs in appBarAttrs, colorAttrs, layoutAttrs, progressAttrs, drawerAttrs,
      // stepperAttrs and themeAttrs, at other positions in each.
      viewAttrs = new int[]{2130969900, 2130969908};
      switchAttrs = new int[]{16843958, 16844159, 2130969533};
      // Differs from switchAttrs only at index 0, since indices 1 and 2 hold the same two IDs in
      // both; its index-0 ID is also index 0 of colorAttrs and imageAttrs.
      chipAttrs = new int[]{16842804, 16844159, 2130969533};
      badgeAttrs = new int[]{2130968681, 2130968912, 2130969431};
      timePickerAttrs = new int[]{2130969553, 2130969555, 2130969699, 2130970040, 2130970208};
      // Its one ID is fabAttrs[1], so the same attribute is read at a different index in each
      // array.
      tooltipAttrs = new int[]{2130969599};
      // A single entry, so 0 is the only valid TypedArray index.
      sheetAttrs = new int[]{2130968714};
      carouselAttrs = new int[]{2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044};
      // Its first five IDs match appBarAttrs index for index, so indices 0 to 4 mean the same
      // attribute in both arrays.
      drawerAttrs = new int[]{16843039, 16843040, 16843840, 2130968681, 2130968709, 2130969033, 2130969900, 2130969908};
      stepperAttrs = new int[]{16843039, 2130968616, 2130968648, 2130968678, 2130968681, 2130968682, 2130969165, 2130969619, 2130969900, 2130969908};
      rangeAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969275, 2130969285, 2130970109, 2130970165};
      spinnerAttrs = new int[]{2130970160};
      themeAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969053, 2130969054, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969196, 2130969197, 2130969201, 2130969328, 2130969329, 2130969330, 2130969331, 2130969339, 2130969340, 2130969341, 2130969342, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969767, 2130969768, 2130969769, 2130969798, 2130969799, 2130969800, 2130969900, 2130969908, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970053, 2130970054, 2130970055};
      imageAttrs = new int[]{16842804, 2130969181, 2130969182};
   }
}
