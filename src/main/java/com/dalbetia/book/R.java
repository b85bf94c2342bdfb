package com.dalbetia.book;

public final class R {
    public static final class xml {
		public static final int file_paths = 0x7f0e0000;
		public static final int gdt_file_path = 0x7f0e0001;
		public static final int network_config = 0x7f0e0002;
    }
    public static final class styleable {
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_angle}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_angle = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_bottom_text}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_bottom_text = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_bottom_text_color}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_bottom_text_color = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_bottom_text_size}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_bottom_text_size = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_circle_color}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_circle_color = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_finished_color}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_finished_color = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_max}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_max = 6;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_progress}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_progress = 7;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_stroke_width}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_stroke_width = 8;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_suffix_text}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_suffix_text = 9;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_suffix_text_padding}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_suffix_text_padding = 10;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_suffix_text_size}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_suffix_text_size = 11;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_text_color}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_text_color = 12;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_text_size}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_text_size = 13;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arc_unfinished_color}
         * attribute's value can be found in the {@link #ArcProgress} array.
         *
         */
		public static final int ArcProgress_arc_unfinished_color = 14;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_finished_color}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_finished_color = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_max}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_max = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_prefix_text}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_prefix_text = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_progress}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_progress = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_suffix_text}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_suffix_text = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_text_color}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_text_color = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_text_size}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_text_size = 6;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circle_unfinished_color}
         * attribute's value can be found in the {@link #CircleProgress} array.
         *
         */
		public static final int CircleProgress_circle_unfinished_color = 7;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#bigCircleColor}
         * attribute's value can be found in the {@link #CustomProgress} array.
         *
         */
		public static final int CustomProgress_bigCircleColor = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circleColor}
         * attribute's value can be found in the {@link #CustomProgress} array.
         *
         */
		public static final int CustomProgress_circleColor = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#radius}
         * attribute's value can be found in the {@link #CustomProgress} array.
         *
         */
		public static final int CustomProgress_radius = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#ringColor}
         * attribute's value can be found in the {@link #CustomProgress} array.
         *
         */
		public static final int CustomProgress_ringColor = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#strokeWidth}
         * attribute's value can be found in the {@link #CustomProgress} array.
         *
         */
		public static final int CustomProgress_strokeWidth = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#textColor}
         * attribute's value can be found in the {@link #CustomProgress} array.
         *
         */
		public static final int CustomProgress_textColor = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#totalProgress}
         * attribute's value can be found in the {@link #CustomProgress} array.
         *
         */
		public static final int CustomProgress_totalProgress = 6;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_background_color}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_background_color = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_circle_starting_degree}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_circle_starting_degree = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_finished_color}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_finished_color = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_finished_stroke_width}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_finished_stroke_width = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_inner_bottom_text}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_inner_bottom_text = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_inner_bottom_text_color}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_inner_bottom_text_color = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_inner_bottom_text_size}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_inner_bottom_text_size = 6;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_max}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_max = 7;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_prefix_text}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_prefix_text = 8;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_progress}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_progress = 9;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_suffix_text}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_suffix_text = 10;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_text}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_text = 11;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_text_color}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_text_color = 12;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_text_size}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_text_size = 13;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_unfinished_color}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_unfinished_color = 14;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donut_unfinished_stroke_width}
         * attribute's value can be found in the {@link #DonutProgress} array.
         *
         */
		public static final int DonutProgress_donut_unfinished_stroke_width = 15;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         */
		public static final int FontFamilyFont_font = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         */
		public static final int FontFamilyFont_fontStyle = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         */
		public static final int FontFamilyFont_fontWeight = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontProviderAuthority}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         */
		public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontProviderCerts}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         */
		public static final int FontFamily_fontProviderCerts = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontProviderFetchStrategy}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         */
		public static final int FontFamily_fontProviderFetchStrategy = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontProviderFetchTimeout}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         */
		public static final int FontFamily_fontProviderFetchTimeout = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontProviderPackage}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         */
		public static final int FontFamily_fontProviderPackage = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#fontProviderQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         */
		public static final int FontFamily_fontProviderQuery = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#gifSource}
         * attribute's value can be found in the {@link #GifTextureView} array.
         *
         */
		public static final int GifTextureView_gifSource = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#isOpaque}
         * attribute's value can be found in the {@link #GifTextureView} array.
         *
         */
		public static final int GifTextureView_isOpaque = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#freezesAnimation}
         * attribute's value can be found in the {@link #GifView} array.
         *
         */
		public static final int GifView_freezesAnimation = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsDividerColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsDividerPadding}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsIndicatorColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsIndicatorHeight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsScrollOffset}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsShouldExpand}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsTabBackground}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsTabBackground = 6;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsTabPaddingLeftRight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsTextAllCaps}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 8;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsUnderlineColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 9;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#pstsUnderlineHeight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#selectedTabTextColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         *
         */
		public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#scaleType}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         * @attr name android:scaleType
         */
		public static final int RoundedImageView_android_scaleType = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_border_color}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_border_color = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_border_width}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_border_width = 2;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_corner_radius}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_corner_radius = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_corner_radius_bottom_left}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_corner_radius_bottom_right}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_corner_radius_top_left}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_corner_radius_top_left = 6;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_corner_radius_top_right}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_corner_radius_top_right = 7;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_mutate_background}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_mutate_background = 8;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_oval}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_oval = 9;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_tile_mode}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_tile_mode = 10;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_tile_mode_x}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_tile_mode_x = 11;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#riv_tile_mode_y}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         */
		public static final int RoundedImageView_riv_tile_mode_y = 12;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#arcProgressStyle}
         * attribute's value can be found in the {@link #Themes} array.
         *
         */
		public static final int Themes_arcProgressStyle = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#circleProgressStyle}
         * attribute's value can be found in the {@link #Themes} array.
         *
         */
		public static final int Themes_circleProgressStyle = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dalbetia.book.R.attr#donutProgressStyle}
         * attribute's value can be found in the {@link #Themes} array.
         *
         */
		public static final int Themes_donutProgressStyle = 2;

		public static final int[] ArcProgress = new int[] {
			0x7f020001, /* com.dalbetia.book.R.attr.arc_angle */
			0x7f020002, /* com.dalbetia.book.R.attr.arc_bottom_text */
			0x7f020003, /* com.dalbetia.book.R.attr.arc_bottom_text_color */
			0x7f020004, /* com.dalbetia.book.R.attr.arc_bottom_text_size */
			0x7f020005, /* com.dalbetia.book.R.attr.arc_circle_color */
			0x7f020006, /* com.dalbetia.book.R.attr.arc_finished_color */
			0x7f020007, /* com.dalbetia.book.R.attr.arc_max */
			0x7f020008, /* com.dalbetia.book.R.attr.arc_progress */
			0x7f020009, /* com.dalbetia.book.R.attr.arc_stroke_width */
			0x7f02000a, /* com.dalbetia.book.R.attr.arc_suffix_text */
			0x7f02000b, /* com.dalbetia.book.R.attr.arc_suffix_text_padding */
			0x7f02000c, /* com.dalbetia.book.R.attr.arc_suffix_text_size */
			0x7f02000d, /* com.dalbetia.book.R.attr.arc_text_color */
			0x7f02000e, /* com.dalbetia.book.R.attr.arc_text_size */
			0x7f02000f, /* com.dalbetia.book.R.attr.arc_unfinished_color */
		};
		public static final int[] CircleProgress = new int[] {
			0x7f020013, /* com.dalbetia.book.R.attr.circle_finished_color */
			0x7f020014, /* com.dalbetia.book.R.attr.circle_max */
			0x7f020015, /* com.dalbetia.book.R.attr.circle_prefix_text */
			0x7f020016, /* com.dalbetia.book.R.attr.circle_progress */
			0x7f020017, /* com.dalbetia.book.R.attr.circle_suffix_text */
			0x7f020018, /* com.dalbetia.book.R.attr.circle_text_color */
			0x7f020019, /* com.dalbetia.book.R.attr.circle_text_size */
			0x7f02001a, /* com.dalbetia.book.R.attr.circle_unfinished_color */
		};
		public static final int[] CustomProgress = new int[] {
			0x7f020010, /* com.dalbetia.book.R.attr.bigCircleColor */
			0x7f020011, /* com.dalbetia.book.R.attr.circleColor */
			0x7f020043, /* com.dalbetia.book.R.attr.radius */
			0x7f020044, /* com.dalbetia.book.R.attr.ringColor */
			0x7f020052, /* com.dalbetia.book.R.attr.strokeWidth */
			0x7f020053, /* com.dalbetia.book.R.attr.textColor */
			0x7f020054, /* com.dalbetia.book.R.attr.totalProgress */
		};
		public static final int[] DonutProgress = new int[] {
			0x7f02001c, /* com.dalbetia.book.R.attr.donut_background_color */
			0x7f02001d, /* com.dalbetia.book.R.attr.donut_circle_starting_degree */
			0x7f02001e, /* com.dalbetia.book.R.attr.donut_finished_color */
			0x7f02001f, /* com.dalbetia.book.R.attr.donut_finished_stroke_width */
			0x7f020020, /* com.dalbetia.book.R.attr.donut_inner_bottom_text */
			0x7f020021, /* com.dalbetia.book.R.attr.donut_inner_bottom_text_color */
			0x7f020022, /* com.dalbetia.book.R.attr.donut_inner_bottom_text_size */
			0x7f020023, /* com.dalbetia.book.R.attr.donut_max */
			0x7f020024, /* com.dalbetia.book.R.attr.donut_prefix_text */
			0x7f020025, /* com.dalbetia.book.R.attr.donut_progress */
			0x7f020026, /* com.dalbetia.book.R.attr.donut_suffix_text */
			0x7f020027, /* com.dalbetia.book.R.attr.donut_text */
			0x7f020028, /* com.dalbetia.book.R.attr.donut_text_color */
			0x7f020029, /* com.dalbetia.book.R.attr.donut_text_size */
			0x7f02002a, /* com.dalbetia.book.R.attr.donut_unfinished_color */
			0x7f02002b, /* com.dalbetia.book.R.attr.donut_unfinished_stroke_width */
		};
		public static final int[] FontFamily = new int[] {
			0x7f02002d, /* com.dalbetia.book.R.attr.fontProviderAuthority */
			0x7f02002e, /* com.dalbetia.book.R.attr.fontProviderCerts */
			0x7f02002f, /* com.dalbetia.book.R.attr.fontProviderFetchStrategy */
			0x7f020030, /* com.dalbetia.book.R.attr.fontProviderFetchTimeout */
			0x7f020031, /* com.dalbetia.book.R.attr.fontProviderPackage */
			0x7f020032, /* com.dalbetia.book.R.attr.fontProviderQuery */
		};
		public static final int[] FontFamilyFont = new int[] {
			0x7f02002c, /* com.dalbetia.book.R.attr.font */
			0x7f020033, /* com.dalbetia.book.R.attr.fontStyle */
			0x7f020034, /* com.dalbetia.book.R.attr.fontWeight */
		};
		public static final int[] GifTextureView = new int[] {
			0x7f020036, /* com.dalbetia.book.R.attr.gifSource */
			0x7f020037, /* com.dalbetia.book.R.attr.isOpaque */
		};
		public static final int[] GifView = new int[] {
			0x7f020035, /* com.dalbetia.book.R.attr.freezesAnimation */
		};
		public static final int[] PagerSlidingTabStrip = new int[] {
			0x7f020038, /* com.dalbetia.book.R.attr.pstsDividerColor */
			0x7f020039, /* com.dalbetia.book.R.attr.pstsDividerPadding */
			0x7f02003a, /* com.dalbetia.book.R.attr.pstsIndicatorColor */
			0x7f02003b, /* com.dalbetia.book.R.attr.pstsIndicatorHeight */
			0x7f02003c, /* com.dalbetia.book.R.attr.pstsScrollOffset */
			0x7f02003d, /* com.dalbetia.book.R.attr.pstsShouldExpand */
			0x7f02003e, /* com.dalbetia.book.R.attr.pstsTabBackground */
			0x7f02003f, /* com.dalbetia.book.R.attr.pstsTabPaddingLeftRight */
			0x7f020040, /* com.dalbetia.book.R.attr.pstsTextAllCaps */
			0x7f020041, /* com.dalbetia.book.R.attr.pstsUnderlineColor */
			0x7f020042, /* com.dalbetia.book.R.attr.pstsUnderlineHeight */
			0x7f020051, /* com.dalbetia.book.R.attr.selectedTabTextColor */
		};
		public static final int[] RoundedImageView = new int[] {
			0x0101011d, /* android:scaleType */
			0x7f020045, /* com.dalbetia.book.R.attr.riv_border_color */
			0x7f020046, /* com.dalbetia.book.R.attr.riv_border_width */
			0x7f020047, /* com.dalbetia.book.R.attr.riv_corner_radius */
			0x7f020048, /* com.dalbetia.book.R.attr.riv_corner_radius_bottom_left */
			0x7f020049, /* com.dalbetia.book.R.attr.riv_corner_radius_bottom_right */
			0x7f02004a, /* com.dalbetia.book.R.attr.riv_corner_radius_top_left */
			0x7f02004b, /* com.dalbetia.book.R.attr.riv_corner_radius_top_right */
			0x7f02004c, /* com.dalbetia.book.R.attr.riv_mutate_background */
			0x7f02004d, /* com.dalbetia.book.R.attr.riv_oval */
			0x7f02004e, /* com.dalbetia.book.R.attr.riv_tile_mode */
			0x7f02004f, /* com.dalbetia.book.R.attr.riv_tile_mode_x */
			0x7f020050, /* com.dalbetia.book.R.attr.riv_tile_mode_y */
		};
		public static final int[] Themes = new int[] {
			0x7f020000, /* com.dalbetia.book.R.attr.arcProgressStyle */
			0x7f020012, /* com.dalbetia.book.R.attr.circleProgressStyle */
			0x7f02001b, /* com.dalbetia.book.R.attr.donutProgressStyle */
		};
    }
    public static final class style {
		public static final int AnimationActivity = 0x7f0c0000;

		public static final int AppACTheme = 0x7f0c0001;

		public static final int AppSelfBaseTheme = 0x7f0c0002;

		public static final int AppSelfBaseTheme_NoActionBarWithBackGround = 0x7f0c0003;

		public static final int AppSelfTheme = 0x7f0c0004;

		public static final int BottomActivity = 0x7f0c0005;

		public static final int DialogTheme = 0x7f0c0006;

		public static final int ListViewFastScrollThumb = 0x7f0c0007;

		public static final int TextAppearance_Compat_Notification = 0x7f0c0008;

		public static final int TextAppearance_Compat_Notification_Info = 0x7f0c0009;

		public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0c000a;

		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c000b;

		public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0c000c;

		public static final int TextAppearance_Compat_Notification_Media = 0x7f0c000d;

		public static final int TextAppearance_Compat_Notification_Time = 0x7f0c000e;

		public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0c000f;

		public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0010;

		public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0c0011;

		public static final int Theme_Dialog_TTDownload = 0x7f0c0012;

		public static final int Theme_Dialog_TTDownloadOld = 0x7f0c0013;

		public static final int Widget_Compat_NotificationActionContainer = 0x7f0c0014;

		public static final int Widget_Compat_NotificationActionText = 0x7f0c0015;

		public static final int Widget_SeekBar_Normal = 0x7f0c0016;

		public static final int activity_anim = 0x7f0c0017;

		public static final int activity_bantouming = 0x7f0c0018;

		public static final int activity_title = 0x7f0c0019;

		public static final int activity_transparent = 0x7f0c001a;

		public static final int appdownloader_style_detail_download_progress_bar = 0x7f0c001b;

		public static final int appdownloader_style_notification_text = 0x7f0c001c;

		public static final int appdownloader_style_notification_title = 0x7f0c001d;

		public static final int appdownloader_style_progress_bar = 0x7f0c001e;

		public static final int loading = 0x7f0c001f;

		public static final int loading_dialog_style = 0x7f0c0020;

		public static final int main_tab_top = 0x7f0c0021;

		public static final int myTransparent = 0x7f0c0022;

		public static final int mystyle = 0x7f0c0023;

		public static final int popup_anim = 0x7f0c0024;

		public static final int popup_top_anim = 0x7f0c0025;

		public static final int qy_dialog = 0x7f0c0026;

		public static final int shareDialogTheme = 0x7f0c0027;

		public static final int style_alert_confirm_dialog = 0x7f0c0028;

		public static final int style_dialog = 0x7f0c0029;

		public static final int toggle = 0x7f0c002a;

		public static final int translucent = 0x7f0c002b;

		public static final int tt_Widget_ProgressBar_Horizontal = 0x7f0c002c;

		public static final int tt_back_view = 0x7f0c002d;

		public static final int tt_custom_dialog = 0x7f0c002e;

		public static final int tt_dislikeDialog = 0x7f0c002f;

		public static final int tt_dislikeDialogAnimation = 0x7f0c0030;

		public static final int tt_ss_popup_toast_anim = 0x7f0c0031;

		public static final int tt_wg_insert_dialog = 0x7f0c0032;

		public static final int upsdkDlDialog = 0x7f0c0033;

    }
    public static final class string {
		public static final int AdApi = 0x7f0b0000;

		public static final int BookApi = 0x7f0b0001;

		public static final int BookFeedApi = 0x7f0b0002;

		public static final int Cancel = 0x7f0b0003;

		public static final int Ensure = 0x7f0b0004;

		public static final int FuLiApi = 0x7f0b0005;

		public static final int NewsApi = 0x7f0b0006;

		public static final int SCApi = 0x7f0b0007;

		public static final int StoreApi = 0x7f0b0008;

		public static final int UserApi = 0x7f0b0009;

		public static final int activity_aboutus_title = 0x7f0b000a;

		public static final int activity_appsetting_title = 0x7f0b000b;

		public static final int activity_feedback_title = 0x7f0b000c;

		public static final int activity_fontmanage_title = 0x7f0b000d;

		public static final int activity_readmoresetting_title = 0x7f0b000e;

		public static final int activity_userbindphone_title = 0x7f0b000f;

		public static final int activity_userforgetpsw_title = 0x7f0b0010;

		public static final int activity_userupdate_title = 0x7f0b0011;

		public static final int app_name = 0x7f0b0012;

		public static final int appdownloader_button_cancel_download = 0x7f0b0013;

		public static final int appdownloader_button_queue_for_wifi = 0x7f0b0014;

		public static final int appdownloader_button_start_now = 0x7f0b0015;

		public static final int appdownloader_download_percent = 0x7f0b0016;

		public static final int appdownloader_download_remaining = 0x7f0b0017;

		public static final int appdownloader_download_unknown_title = 0x7f0b0018;

		public static final int appdownloader_duration_hours = 0x7f0b0019;

		public static final int appdownloader_duration_minutes = 0x7f0b001a;

		public static final int appdownloader_duration_seconds = 0x7f0b001b;

		public static final int appdownloader_label_cancel = 0x7f0b001c;

		public static final int appdownloader_label_ok = 0x7f0b001d;

		public static final int appdownloader_notification_download = 0x7f0b001e;

		public static final int appdownloader_notification_download_complete_open = 0x7f0b001f;

		public static final int appdownloader_notification_download_complete_with_install = 0x7f0b0020;

		public static final int appdownloader_notification_download_complete_without_install = 0x7f0b0021;

		public static final int appdownloader_notification_download_delete = 0x7f0b0022;

		public static final int appdownloader_notification_download_failed = 0x7f0b0023;

		public static final int appdownloader_notification_download_install = 0x7f0b0024;

		public static final int appdownloader_notification_download_open = 0x7f0b0025;

		public static final int appdownloader_notification_download_pause = 0x7f0b0026;

		public static final int appdownloader_notification_download_restart = 0x7f0b0027;

		public static final int appdownloader_notification_download_resume = 0x7f0b0028;

		public static final int appdownloader_notification_download_space_failed = 0x7f0b0029;

		public static final int appdownloader_notification_downloading = 0x7f0b002a;

		public static final int appdownloader_notification_need_wifi_for_size = 0x7f0b002b;

		public static final int appdownloader_notification_paused_in_background = 0x7f0b002c;

		public static final int appdownloader_notification_prepare = 0x7f0b002d;

		public static final int appdownloader_tip = 0x7f0b002e;

		public static final int appdownloader_wifi_recommended_body = 0x7f0b002f;

		public static final int appdownloader_wifi_recommended_title = 0x7f0b0030;

		public static final int appdownloader_wifi_required_body = 0x7f0b0031;

		public static final int appdownloader_wifi_required_title = 0x7f0b0032;

		public static final int autologin_opensite = 0x7f0b0033;

		public static final int bd_appid = 0x7f0b0034;

		public static final int bodyHint = 0x7f0b0035;

		public static final int chapter_failure = 0x7f0b0036;

		public static final int chapter_nonext = 0x7f0b0037;

		public static final int chapter_nopre = 0x7f0b0038;

		public static final int charsetHint = 0x7f0b0039;

		public static final int check_sign_failed = 0x7f0b003a;

		public static final int confirm_install = 0x7f0b003b;

		public static final int confirm_install_hint = 0x7f0b003c;

		public static final int hint = 0x7f0b003d;

		public static final int hms_abort = 0x7f0b003e;

		public static final int hms_abort_message = 0x7f0b003f;

		public static final int hms_bindfaildlg_message = 0x7f0b0040;

		public static final int hms_bindfaildlg_title = 0x7f0b0041;

		public static final int hms_cancel = 0x7f0b0042;

		public static final int hms_check_failure = 0x7f0b0043;

		public static final int hms_check_no_update = 0x7f0b0044;

		public static final int hms_checking = 0x7f0b0045;

		public static final int hms_confirm = 0x7f0b0046;

		public static final int hms_download_failure = 0x7f0b0047;

		public static final int hms_download_no_space = 0x7f0b0048;

		public static final int hms_download_retry = 0x7f0b0049;

		public static final int hms_downloading = 0x7f0b004a;

		public static final int hms_downloading_loading = 0x7f0b004b;

		public static final int hms_downloading_new = 0x7f0b004c;

		public static final int hms_gamebox_name = 0x7f0b004d;

		public static final int hms_install = 0x7f0b004e;

		public static final int hms_install_message = 0x7f0b004f;

		public static final int hms_push_channel = 0x7f0b0050;

		public static final int hms_retry = 0x7f0b0051;

		public static final int hms_update = 0x7f0b0052;

		public static final int hms_update_message = 0x7f0b0053;

		public static final int hms_update_message_new = 0x7f0b0054;

		public static final int hms_update_title = 0x7f0b0055;

		public static final int menu_settings = 0x7f0b0056;

		public static final int mipush_appid = 0x7f0b0057;

		public static final int mipush_appkey = 0x7f0b0058;

		public static final int namespace = 0x7f0b0059;

		public static final int navigation_drawer_close = 0x7f0b005a;

		public static final int navigation_drawer_open = 0x7f0b005b;

		public static final int notify_urlHint = 0x7f0b005c;

		public static final int oppopush_appkey = 0x7f0b005d;

		public static final int oppopush_appsecret = 0x7f0b005e;

		public static final int out_trade_noHint = 0x7f0b005f;

		public static final int partnerHint = 0x7f0b0060;

		public static final int picture_image_loading = 0x7f0b0061;

		public static final int picture_load_image_failed = 0x7f0b0062;

		public static final int picture_next_album = 0x7f0b0063;

		public static final int picture_previous_album = 0x7f0b0064;

		public static final int picture_save_fail = 0x7f0b0065;

		public static final int picture_save_succeed = 0x7f0b0066;

		public static final int pull_to_refresh_footer_hint_ready = 0x7f0b0067;

		public static final int pull_to_refresh_header_hint_loading = 0x7f0b0068;

		public static final int pull_to_refresh_header_hint_normal = 0x7f0b0069;

		public static final int pull_to_refresh_header_hint_normal2 = 0x7f0b006a;

		public static final int pull_to_refresh_header_hint_ready = 0x7f0b006b;

		public static final int pull_to_refresh_header_last_time = 0x7f0b006c;

		public static final int pull_to_refresh_network_error = 0x7f0b006d;

		public static final int pull_to_refresh_no_more_data = 0x7f0b006e;

		public static final int pull_to_refresh_refreshing_label = 0x7f0b006f;

		public static final int pushmsg_center_load_more_ongoing_text = 0x7f0b0070;

		public static final int pushmsg_center_no_more_msg = 0x7f0b0071;

		public static final int pushmsg_center_pull_down_text = 0x7f0b0072;

		public static final int pushmsg_center_pull_down_update_time = 0x7f0b0073;

		public static final int pushmsg_center_pull_release_text = 0x7f0b0074;

		public static final int pushmsg_center_pull_up_text = 0x7f0b0075;

		public static final int pushtype = 0x7f0b0076;

		public static final int qq_appid = 0x7f0b0077;

		public static final int remote_call_failed = 0x7f0b0078;

		public static final int sellerHint = 0x7f0b0079;

		public static final int shubiquanetdigits = 0x7f0b007a;

		public static final int signTypeHint = 0x7f0b007b;

		public static final int status_bar_notification_info_overflow = 0x7f0b007c;

		public static final int subjectHint = 0x7f0b007d;

		public static final int tips = 0x7f0b007e;

		public static final int total_feeHint = 0x7f0b007f;

		public static final int tt_00_00 = 0x7f0b0080;

		public static final int tt_ad = 0x7f0b0081;

		public static final int tt_app_name = 0x7f0b0082;

		public static final int tt_auto_play_cancel_text = 0x7f0b0083;

		public static final int tt_cancel = 0x7f0b0084;

		public static final int tt_comment_num = 0x7f0b0085;

		public static final int tt_comment_score = 0x7f0b0086;

		public static final int tt_confirm_download = 0x7f0b0087;

		public static final int tt_confirm_download_have_app_name = 0x7f0b0088;

		public static final int tt_dislike_header_tv_back = 0x7f0b0089;

		public static final int tt_dislike_header_tv_title = 0x7f0b008a;

		public static final int tt_full_screen_skip_tx = 0x7f0b008b;

		public static final int tt_label_cancel = 0x7f0b008c;

		public static final int tt_label_ok = 0x7f0b008d;

		public static final int tt_no_network = 0x7f0b008e;

		public static final int tt_permission_denied = 0x7f0b008f;

		public static final int tt_request_permission_descript_external_storage = 0x7f0b0090;

		public static final int tt_request_permission_descript_location = 0x7f0b0091;

		public static final int tt_request_permission_descript_read_phone_state = 0x7f0b0092;

		public static final int tt_splash_skip_tv_text = 0x7f0b0093;

		public static final int tt_tip = 0x7f0b0094;

		public static final int tt_unlike = 0x7f0b0095;

		public static final int tt_video_bytesize = 0x7f0b0096;

		public static final int tt_video_bytesize_M = 0x7f0b0097;

		public static final int tt_video_bytesize_MB = 0x7f0b0098;

		public static final int tt_video_continue_play = 0x7f0b0099;

		public static final int tt_video_dial_phone = 0x7f0b009a;

		public static final int tt_video_download_apk = 0x7f0b009b;

		public static final int tt_video_mobile_go_detail = 0x7f0b009c;

		public static final int tt_video_retry_des_txt = 0x7f0b009d;

		public static final int tt_video_without_wifi_tips = 0x7f0b009e;

		public static final int tt_web_title_default = 0x7f0b009f;

		public static final int tt_will_play = 0x7f0b00a0;

		public static final int umengkey = 0x7f0b00a1;

		public static final int upsdk_app_dl_installing = 0x7f0b00a2;

		public static final int upsdk_app_download_info_new = 0x7f0b00a3;

		public static final int upsdk_app_size = 0x7f0b00a4;

		public static final int upsdk_app_version = 0x7f0b00a5;

		public static final int upsdk_cancel = 0x7f0b00a6;

		public static final int upsdk_checking_update_prompt = 0x7f0b00a7;

		public static final int upsdk_choice_update = 0x7f0b00a8;

		public static final int upsdk_connect_server_fail_prompt_toast = 0x7f0b00a9;

		public static final int upsdk_detail = 0x7f0b00aa;

		public static final int upsdk_getting_message_fail_prompt_toast = 0x7f0b00ab;

		public static final int upsdk_install = 0x7f0b00ac;

		public static final int upsdk_no_available_network_prompt_toast = 0x7f0b00ad;

		public static final int upsdk_ota_app_name = 0x7f0b00ae;

		public static final int upsdk_ota_cancel = 0x7f0b00af;

		public static final int upsdk_ota_force_cancel_new = 0x7f0b00b0;

		public static final int upsdk_ota_notify_updatebtn = 0x7f0b00b1;

		public static final int upsdk_ota_title = 0x7f0b00b2;

		public static final int upsdk_storage_utils = 0x7f0b00b3;

		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0b00b4;

		public static final int upsdk_third_app_dl_install_failed = 0x7f0b00b5;

		public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0b00b6;

		public static final int upsdk_update_check_no_new_version = 0x7f0b00b7;

		public static final int upsdk_updating = 0x7f0b00b8;

		public static final int user_accounts_text = 0x7f0b00b9;

		public static final int user_agreement = 0x7f0b00ba;

		public static final int user_pw_text = 0x7f0b00bb;

		public static final int weibo_appid = 0x7f0b00bc;

		public static final int weibo_appsecret = 0x7f0b00bd;

		public static final int weibo_redirecturl = 0x7f0b00be;

		public static final int wwy_appkey = 0x7f0b00bf;

		public static final int wwy_apppayversion = 0x7f0b00c0;

		public static final int wwy_appsecret = 0x7f0b00c1;

		public static final int wx_appid = 0x7f0b00c2;

		public static final int wx_appsecret = 0x7f0b00c3;

		public static final int xsearch_loading = 0x7f0b00c4;

    }
    public static final class mipmap {
		public static final int aboutus_topbg=0x7f0a0000;
		public static final int ad_close=0x7f0a0001;
		public static final int alertdialog_icon_error=0x7f0a0002;
		public static final int alertdialog_icon_info=0x7f0a0003;
		public static final int alertdialog_icon_question=0x7f0a0004;
		public static final int alertdialog_icon_success=0x7f0a0005;
		public static final int alipay=0x7f0a0006;
		public static final int arrow_left=0x7f0a0007;
		public static final int arrow_left_on=0x7f0a0008;
		public static final int arrow_right=0x7f0a0009;
		public static final int arrow_right_on=0x7f0a000a;
		public static final int arrow_style1=0x7f0a000b;
		public static final int avatar_f_mfxs=0x7f0a000c;
		public static final int avatar_m_mfxs=0x7f0a000d;
		public static final int bantouming_bg=0x7f0a000e;
		public static final int bg=0x7f0a000f;
		public static final int bg_5s=0x7f0a0010;
		public static final int bg_appupdate=0x7f0a0011;
		public static final int bg_bdzh=0x7f0a0012;
		public static final int bg_bookdetail=0x7f0a0013;
		public static final int bg_btn_qd=0x7f0a0014;
		public static final int bg_btn_yqd=0x7f0a0015;
		public static final int bg_daoqi=0x7f0a0016;
		public static final int bg_giftdetails=0x7f0a0017;
		public static final int bg_gzh_follow=0x7f0a0018;
		public static final int bg_gzh_guide=0x7f0a0019;
		public static final int bg_qiandao=0x7f0a001a;
		public static final int bg_qiandao_top_n=0x7f0a001b;
		public static final int bg_qiandao_top_s=0x7f0a001c;
		public static final int bg_qipao=0x7f0a001d;
		public static final int bg_signin_popup=0x7f0a001e;
		public static final int bg_text=0x7f0a001f;
		public static final int bg_xzbysy=0x7f0a0020;
		public static final int bg_xzbyyg=0x7f0a0021;
		public static final int bg_xzbyyg_white=0x7f0a0022;
		public static final int book_flag_dsf=0x7f0a0023;
		public static final int bookshelf_add=0x7f0a0024;
		public static final int bookshelf_add_on=0x7f0a0025;
		public static final int bookshelf_addbook=0x7f0a0026;
		public static final int bookshelf_downbook=0x7f0a0027;
		public static final int bookshelf_localtxt=0x7f0a0028;
		public static final int bookshelf_localtxt_on=0x7f0a0029;
		public static final int bookshelf_recom_shake=0x7f0a002a;
		public static final int bookshelf_recombook_alarm=0x7f0a002b;
		public static final int border=0x7f0a002c;
		public static final int boy=0x7f0a002d;
		public static final int btn=0x7f0a002e;
		public static final int btn1_close=0x7f0a002f;
		public static final int btn1_service=0x7f0a0030;
		public static final int btn_1month=0x7f0a0031;
		public static final int btn_1year=0x7f0a0032;
		public static final int btn_3months=0x7f0a0033;
		public static final int btn_5days=0x7f0a0034;
		public static final int btn_6months=0x7f0a0035;
		public static final int btn_alipay=0x7f0a0036;
		public static final int btn_appupdate=0x7f0a0037;
		public static final int btn_begin=0x7f0a0038;
		public static final int btn_bg_pay_yuedubi=0x7f0a0039;
		public static final int btn_call=0x7f0a003a;
		public static final int btn_cancel=0x7f0a003b;
		public static final int btn_cd30=0x7f0a003c;
		public static final int btn_close=0x7f0a003d;
		public static final int btn_close_appupdate=0x7f0a003e;
		public static final int btn_close_gzh=0x7f0a003f;
		public static final int btn_close_popup=0x7f0a0040;
		public static final int btn_continue=0x7f0a0041;
		public static final int btn_copy=0x7f0a0042;
		public static final int btn_countdown=0x7f0a0043;
		public static final int btn_countdown_select=0x7f0a0044;
		public static final int btn_cs=0x7f0a0045;
		public static final int btn_downbook=0x7f0a0046;
		public static final int btn_get=0x7f0a0047;
		public static final int btn_gz=0x7f0a0048;
		public static final int btn_joinbookshelf_n=0x7f0a0049;
		public static final int btn_joinbookshelf_s=0x7f0a004a;
		public static final int btn_joinqq=0x7f0a004b;
		public static final int btn_ksp=0x7f0a004c;
		public static final int btn_lxkf=0x7f0a004d;
		public static final int btn_noadv=0x7f0a004e;
		public static final int btn_noadv_select=0x7f0a004f;
		public static final int btn_ok=0x7f0a0050;
		public static final int btn_qbd=0x7f0a0051;
		public static final int btn_qd=0x7f0a0052;
		public static final int btn_recharge=0x7f0a0053;
		public static final int btn_save_gzh=0x7f0a0054;
		public static final int btn_selected=0x7f0a0055;
		public static final int btn_service=0x7f0a0056;
		public static final int btn_wechat=0x7f0a0057;
		public static final int btn_ybd=0x7f0a0058;
		public static final int btn_yqd=0x7f0a0059;
		public static final int btn_yqg=0x7f0a005a;
		public static final int changduend1_bg=0x7f0a005b;
		public static final int changduend1_white=0x7f0a005c;
		public static final int checkbox_check=0x7f0a005d;
		public static final int checkbox_style5=0x7f0a005e;
		public static final int checkbox_style5_checked=0x7f0a005f;
		public static final int checkbox_style6=0x7f0a0060;
		public static final int checkbox_style6_checked=0x7f0a0061;
		public static final int checkbox_uncheck=0x7f0a0062;
		public static final int choujiangquan_btn=0x7f0a0063;
		public static final int choujiangqun_bg=0x7f0a0064;
		public static final int choujiangqun_bg_down=0x7f0a0065;
		public static final int choujiangqun_bg_rules=0x7f0a0066;
		public static final int clickbtn_yuedubi=0x7f0a0067;
		public static final int clickbtn_yuedubi_on=0x7f0a0068;
		public static final int close_style1=0x7f0a0069;
		public static final int close_style1_on=0x7f0a006a;
		public static final int cs_btn_call=0x7f0a006b;
		public static final int cs_btn_copy=0x7f0a006c;
		public static final int cs_btn_joinqq=0x7f0a006d;
		public static final int de_0=0x7f0a006e;
		public static final int de_1=0x7f0a006f;
		public static final int de_10=0x7f0a0070;
		public static final int de_11=0x7f0a0071;
		public static final int de_2=0x7f0a0072;
		public static final int de_3=0x7f0a0073;
		public static final int de_4=0x7f0a0074;
		public static final int de_5=0x7f0a0075;
		public static final int de_6=0x7f0a0076;
		public static final int de_7=0x7f0a0077;
		public static final int de_8=0x7f0a0078;
		public static final int de_9=0x7f0a0079;
		public static final int default_ptr_rotate=0x7f0a007a;
		public static final int discount_50=0x7f0a007b;
		public static final int discount_60=0x7f0a007c;
		public static final int discount_70=0x7f0a007d;
		public static final int discount_75=0x7f0a007e;
		public static final int discount_80=0x7f0a007f;
		public static final int discount_85=0x7f0a0080;
		public static final int discount_90=0x7f0a0081;
		public static final int discount_95=0x7f0a0082;
		public static final int discount_free=0x7f0a0083;
		public static final int discover_downmanage=0x7f0a0084;
		public static final int down_pay10down_close=0x7f0a0085;
		public static final int down_pay10down_close_on=0x7f0a0086;
		public static final int down_pay10down_down=0x7f0a0087;
		public static final int down_paydown10_bg=0x7f0a0088;
		public static final int downgift=0x7f0a0089;
		public static final int edittext_del=0x7f0a008a;
		public static final int edittext_del_on=0x7f0a008b;
		public static final int first_recharge=0x7f0a008c;
		public static final int girl=0x7f0a008d;
		public static final int guide_map_bg=0x7f0a008e;
		public static final int guide_map_btn1=0x7f0a008f;
		public static final int guide_map_btn2=0x7f0a0090;
		public static final int guide_map_mid=0x7f0a0091;
		public static final int headbgpic=0x7f0a0092;
		public static final int header_add=0x7f0a0093;
		public static final int header_back=0x7f0a0094;
		public static final int header_more=0x7f0a0095;
		public static final int hongbao_avatar_n=0x7f0a0096;
		public static final int hongbao_bg=0x7f0a0097;
		public static final int hongbao_btn_open=0x7f0a0098;
		public static final int ic_aboutus=0x7f0a0099;
		public static final int ic_account=0x7f0a009a;
		public static final int ic_action_search=0x7f0a009b;
		public static final int ic_arrow1_discover=0x7f0a009c;
		public static final int ic_arrow2_discover=0x7f0a009d;
		public static final int ic_choice_n=0x7f0a009e;
		public static final int ic_choice_s=0x7f0a009f;
		public static final int ic_contribution=0x7f0a00a0;
		public static final int ic_coupon=0x7f0a00a1;
		public static final int ic_customer_service=0x7f0a00a2;
		public static final int ic_downloadpackage=0x7f0a00a3;
		public static final int ic_feedback=0x7f0a00a4;
		public static final int ic_fenlei_n=0x7f0a00a5;
		public static final int ic_fenlei_s=0x7f0a00a6;
		public static final int ic_fuli_n=0x7f0a00a7;
		public static final int ic_fuli_s=0x7f0a00a8;
		public static final int ic_jingxuan_n=0x7f0a00a9;
		public static final int ic_jingxuan_s=0x7f0a00aa;
		public static final int ic_launcher=0x7f0a00ab;
		public static final int ic_launcher_round=0x7f0a00ac;
		public static final int ic_list=0x7f0a00ad;
		public static final int ic_paihang_n=0x7f0a00ae;
		public static final int ic_paihang_s=0x7f0a00af;
		public static final int ic_pay=0x7f0a00b0;
		public static final int ic_qd_gift=0x7f0a00b1;
		public static final int ic_readingcoin=0x7f0a00b2;
		public static final int ic_readingpackage=0x7f0a00b3;
		public static final int ic_rechargerecord=0x7f0a00b4;
		public static final int ic_search_n=0x7f0a00b5;
		public static final int ic_search_s=0x7f0a00b6;
		public static final int ic_selected_discover=0x7f0a00b7;
		public static final int ic_service=0x7f0a00b8;
		public static final int ic_settings=0x7f0a00b9;
		public static final int ic_wanben_n=0x7f0a00ba;
		public static final int ic_wanben_s=0x7f0a00bb;
		public static final int ic_yqd_gift=0x7f0a00bc;
		public static final int icon_arrow=0x7f0a00bd;
		public static final int icon_close=0x7f0a00be;
		public static final int icon_good=0x7f0a00bf;
		public static final int icon_no1=0x7f0a00c0;
		public static final int icon_no2=0x7f0a00c1;
		public static final int icon_no3=0x7f0a00c2;
		public static final int icon_no4=0x7f0a00c3;
		public static final int icon_search=0x7f0a00c4;
		public static final int icon_writer=0x7f0a00c5;
		public static final int info=0x7f0a00c6;
		public static final int infoicon=0x7f0a00c7;
		public static final int jinbi_s=0x7f0a00c8;
		public static final int label_lijian=0x7f0a00c9;
		public static final int listitem_bookcover=0x7f0a00ca;
		public static final int loading_01=0x7f0a00cb;
		public static final int loading_02=0x7f0a00cc;
		public static final int loading_03=0x7f0a00cd;
		public static final int loading_04=0x7f0a00ce;
		public static final int loading_05=0x7f0a00cf;
		public static final int loading_06=0x7f0a00d0;
		public static final int loading_07=0x7f0a00d1;
		public static final int loading_08=0x7f0a00d2;
		public static final int loading_09=0x7f0a00d3;
		public static final int loading_10=0x7f0a00d4;
		public static final int loading_11=0x7f0a00d5;
		public static final int loading_bg=0x7f0a00d6;
		public static final int luck_close_2=0x7f0a00d7;
		public static final int luck_close_2_on=0x7f0a00d8;
		public static final int luck_top=0x7f0a00d9;
		public static final int luck_top_book=0x7f0a00da;
		public static final int luck_top_type_3=0x7f0a00db;
		public static final int luck_top_type_4=0x7f0a00dc;
		public static final int lucky_close=0x7f0a00dd;
		public static final int lucky_close_on=0x7f0a00de;
		public static final int lucky_luck_bg_on=0x7f0a00df;
		public static final int lucky_luckitem_bg=0x7f0a00e0;
		public static final int menu_scroll=0x7f0a00e1;
		public static final int money_n=0x7f0a00e2;
		public static final int money_s=0x7f0a00e3;
		public static final int news_default=0x7f0a00e4;
		public static final int no_content=0x7f0a00e5;
		public static final int notify_pic_close=0x7f0a00e6;
		public static final int over=0x7f0a00e7;
		public static final int pagefloat_close=0x7f0a00e8;
		public static final int pay10down_btn1=0x7f0a00e9;
		public static final int pay10down_btn2=0x7f0a00ea;
		public static final int pay_changdu_autobuy=0x7f0a00eb;
		public static final int pay_changdu_autobuy_checked=0x7f0a00ec;
		public static final int pay_changdu_bg=0x7f0a00ed;
		public static final int pay_changdu_close=0x7f0a00ee;
		public static final int pay_changdu_close_on=0x7f0a00ef;
		public static final int pay_changdu_commonpay=0x7f0a00f0;
		public static final int pay_changdu_commonpay_on=0x7f0a00f1;
		public static final int pay_changdu_ic_service=0x7f0a00f2;
		public static final int pay_changdu_submit=0x7f0a00f3;
		public static final int pay_changdu_submit_on=0x7f0a00f4;
		public static final int pay_chapter_bg=0x7f0a00f5;
		public static final int pay_common_changdu_bg=0x7f0a00f6;
		public static final int pay_common_changdu_vip=0x7f0a00f7;
		public static final int pay_common_n=0x7f0a00f8;
		public static final int pay_common_s=0x7f0a00f9;
		public static final int pay_icon=0x7f0a00fa;
		public static final int pay_jicheng_btn_service=0x7f0a00fb;
		public static final int pay_jicheng_cancel=0x7f0a00fc;
		public static final int pay_jicheng_cancel_on=0x7f0a00fd;
		public static final int pay_jicheng_changdu_bg=0x7f0a00fe;
		public static final int pay_jicheng_putong_bg=0x7f0a00ff;
		public static final int pay_jicheng_tab_changdu=0x7f0a0100;
		public static final int pay_jicheng_tab_putong=0x7f0a0101;
		public static final int pay_jicheng_tab_xiazai=0x7f0a0102;
		public static final int pay_jicheng_value=0x7f0a0103;
		public static final int pay_jicheng_xiazai_bg=0x7f0a0104;
		public static final int pay_libao_cb=0x7f0a0105;
		public static final int pay_libao_cb_check=0x7f0a0106;
		public static final int pay_libaopay_alipay=0x7f0a0107;
		public static final int pay_libaopay_alipay_on=0x7f0a0108;
		public static final int pay_libaopay_bg=0x7f0a0109;
		public static final int pay_libaopay_cardpay=0x7f0a010a;
		public static final int pay_libaopay_cardpay_on=0x7f0a010b;
		public static final int pay_libaopay_close=0x7f0a010c;
		public static final int pay_libaopay_close_on=0x7f0a010d;
		public static final int pay_libaopay_weixinpay=0x7f0a010e;
		public static final int pay_libaopay_weixinpay_on=0x7f0a010f;
		public static final int pay_paygift_cancel=0x7f0a0110;
		public static final int pay_paygift_cancel_on=0x7f0a0111;
		public static final int pay_pull_hide=0x7f0a0112;
		public static final int pay_pull_show=0x7f0a0113;
		public static final int pay_send_1=0x7f0a0114;
		public static final int pay_send_10=0x7f0a0115;
		public static final int pay_send_100=0x7f0a0116;
		public static final int pay_send_150=0x7f0a0117;
		public static final int pay_send_2=0x7f0a0118;
		public static final int pay_send_20=0x7f0a0119;
		public static final int pay_send_3=0x7f0a011a;
		public static final int pay_send_5=0x7f0a011b;
		public static final int pay_send_50=0x7f0a011c;
		public static final int pay_send_6=0x7f0a011d;
		public static final int pay_send_60=0x7f0a011e;
		public static final int pay_shouchong_bg=0x7f0a011f;
		public static final int pay_succeed_ali=0x7f0a0120;
		public static final int pay_succeed_bg_bottom=0x7f0a0121;
		public static final int pay_succeed_bg_head=0x7f0a0122;
		public static final int pay_succeed_bg_head2=0x7f0a0123;
		public static final int pay_succeed_btn_close=0x7f0a0124;
		public static final int pay_succeed_changdubao=0x7f0a0125;
		public static final int pay_succeed_jiangquan=0x7f0a0126;
		public static final int pay_succeed_jifen=0x7f0a0127;
		public static final int pay_succeed_lianchong1=0x7f0a0128;
		public static final int pay_succeed_lianchong2=0x7f0a0129;
		public static final int pay_succeed_lianchong3=0x7f0a012a;
		public static final int pay_succeed_song=0x7f0a012b;
		public static final int pay_succeed_wechat=0x7f0a012c;
		public static final int pay_succeed_xiazaibao=0x7f0a012d;
		public static final int pay_succeed_yuedubi=0x7f0a012e;
		public static final int paylogitem_bg=0x7f0a012f;
		public static final int paylogitem_line=0x7f0a0130;
		public static final int pic=0x7f0a0131;
		public static final int pic_1_gzh=0x7f0a0132;
		public static final int pic_3_gzh=0x7f0a0133;
		public static final int pic_alipaygift=0x7f0a0134;
		public static final int pic_banner_gzh=0x7f0a0135;
		public static final int pic_bdzh_baidu=0x7f0a0136;
		public static final int pic_bdzh_qq=0x7f0a0137;
		public static final int pic_bdzh_weibo=0x7f0a0138;
		public static final int pic_bdzh_weichat=0x7f0a0139;
		public static final int pic_cz=0x7f0a013a;
		public static final int pic_free=0x7f0a013b;
		public static final int pic_gift=0x7f0a013c;
		public static final int pic_gzh=0x7f0a013d;
		public static final int pic_money=0x7f0a013e;
		public static final int pic_no1=0x7f0a013f;
		public static final int pic_no2=0x7f0a0140;
		public static final int pic_no3=0x7f0a0141;
		public static final int pic_no4=0x7f0a0142;
		public static final int pic_no5=0x7f0a0143;
		public static final int pic_nodata=0x7f0a0144;
		public static final int pic_pyq=0x7f0a0145;
		public static final int pic_sp=0x7f0a0146;
		public static final int pic_tick=0x7f0a0147;
		public static final int pic_tick_checked=0x7f0a0148;
		public static final int pic_tick_unchecked=0x7f0a0149;
		public static final int pic_tip=0x7f0a014a;
		public static final int pic_tip_gzh=0x7f0a014b;
		public static final int pic_topjb=0x7f0a014c;
		public static final int pic_untick=0x7f0a014d;
		public static final int pic_v=0x7f0a014e;
		public static final int pic_wechat=0x7f0a014f;
		public static final int pic_xjhb=0x7f0a0150;
		public static final int pic_xs=0x7f0a0151;
		public static final int pic_ygz=0x7f0a0152;
		public static final int pic_zx=0x7f0a0153;
		public static final int picbg_n=0x7f0a0154;
		public static final int picbg_s=0x7f0a0155;
		public static final int popup_close=0x7f0a0156;
		public static final int push=0x7f0a0157;
		public static final int pushcps_qd004=0x7f0a0158;
		public static final int pushcps_qd010=0x7f0a0159;
		public static final int pushcps_qd011=0x7f0a015a;
		public static final int quan_neardate=0x7f0a015b;
		public static final int quan_outdate=0x7f0a015c;
		public static final int quan_used=0x7f0a015d;
		public static final int read_chapterlist_asc=0x7f0a015e;
		public static final int read_chapterlist_desc=0x7f0a015f;
		public static final int read_checkbox_checked=0x7f0a0160;
		public static final int read_checkbox_uncheck=0x7f0a0161;
		public static final int read_luck_gift=0x7f0a0162;
		public static final int read_luck_result_bg=0x7f0a0163;
		public static final int read_luck_result_goon=0x7f0a0164;
		public static final int read_luck_result_goon_on=0x7f0a0165;
		public static final int read_luck_result_share=0x7f0a0166;
		public static final int read_luck_result_share_on=0x7f0a0167;
		public static final int read_luck_start=0x7f0a0168;
		public static final int read_luck_start_on=0x7f0a0169;
		public static final int read_setting_foot_bookpage=0x7f0a016a;
		public static final int read_setting_foot_bookpage_on=0x7f0a016b;
		public static final int read_setting_foot_chapterlist=0x7f0a016c;
		public static final int read_setting_foot_chapterlist_on=0x7f0a016d;
		public static final int read_setting_foot_daoju=0x7f0a016e;
		public static final int read_setting_foot_daoju_on=0x7f0a016f;
		public static final int read_setting_foot_download=0x7f0a0170;
		public static final int read_setting_foot_download_on=0x7f0a0171;
		public static final int read_setting_foot_readfreely=0x7f0a0172;
		public static final int read_setting_foot_readfreely_on=0x7f0a0173;
		public static final int read_setting_foot_setting=0x7f0a0174;
		public static final int read_setting_foot_setting_on=0x7f0a0175;
		public static final int read_setting_top_back=0x7f0a0176;
		public static final int read_setting_top_back_on=0x7f0a0177;
		public static final int read_setting_top_bookmark=0x7f0a0178;
		public static final int read_setting_top_bookmark_on=0x7f0a0179;
		public static final int read_setting_top_more=0x7f0a017a;
		public static final int read_setting_top_more_on=0x7f0a017b;
		public static final int readfontsize_big=0x7f0a017c;
		public static final int readfontsize_big_on=0x7f0a017d;
		public static final int readfontsize_small=0x7f0a017e;
		public static final int readfontsize_small_on=0x7f0a017f;
		public static final int readlinespace_big=0x7f0a0180;
		public static final int readlinespace_big_on=0x7f0a0181;
		public static final int readlinespace_normal=0x7f0a0182;
		public static final int readlinespace_normal_on=0x7f0a0183;
		public static final int readlinespace_small=0x7f0a0184;
		public static final int readlinespace_small_on=0x7f0a0185;
		public static final int readtheme1=0x7f0a0186;
		public static final int readtheme10=0x7f0a0187;
		public static final int readtheme11=0x7f0a0188;
		public static final int readtheme2=0x7f0a0189;
		public static final int readtheme3=0x7f0a018a;
		public static final int readtheme4=0x7f0a018b;
		public static final int readtheme5=0x7f0a018c;
		public static final int readtheme6=0x7f0a018d;
		public static final int readtheme7=0x7f0a018e;
		public static final int readtheme8=0x7f0a018f;
		public static final int readtheme9=0x7f0a0190;
		public static final int readturntype1=0x7f0a0191;
		public static final int readturntype1_on=0x7f0a0192;
		public static final int readturntype2=0x7f0a0193;
		public static final int readturntype2_on=0x7f0a0194;
		public static final int readturntype3=0x7f0a0195;
		public static final int readturntype3_on=0x7f0a0196;
		public static final int readturntype4=0x7f0a0197;
		public static final int readturntype4_on=0x7f0a0198;
		public static final int sc_icon_accnounce=0x7f0a0199;
		public static final int sc_icon_comment2=0x7f0a019a;
		public static final int sc_icon_ppzq=0x7f0a019b;
		public static final int sc_icon_text=0x7f0a019c;
		public static final int searchline=0x7f0a019d;
		public static final int seekbar_style1_ball=0x7f0a019e;
		public static final int seekbar_style1_ball_on=0x7f0a019f;
		public static final int seekbar_style1_bg=0x7f0a01a0;
		public static final int slogan=0x7f0a01a1;
		public static final int splash=0x7f0a01a2;
		public static final int ssdk_oks_ptr_ptr=0x7f0a01a3;
		public static final int star=0x7f0a01a4;
		public static final int tab_bookshelf=0x7f0a01a5;
        public static final int tab_bookshelf_on = 0x7f0a01a6;
        public static final int tab_bookstore = 0x7f0a01a7;
        public static final int tab_bookstore_on = 0x7f0a01a8;
        public static final int tab_fl_n = 0x7f0a01a9;
        public static final int tab_fl_s = 0x7f0a01aa;
        public static final int tab_fx_n = 0x7f0a01ab;
        public static final int tab_fx_s = 0x7f0a01ac;
        public static final int tab_user = 0x7f0a01ad;
        public static final int tab_user_on = 0x7f0a01ae;
        public static final int textblue = 0x7f0a01af;
        public static final int textfugu = 0x7f0a01b0;
        public static final int textgirl = 0x7f0a01b1;
        public static final int textgreen = 0x7f0a01b2;
        public static final int texthuyan = 0x7f0a01b3;
        public static final int textningjing = 0x7f0a01b4;
        public static final int textpaper = 0x7f0a01b5;
        public static final int textpurple = 0x7f0a01b6;
        public static final int textqingse = 0x7f0a01b7;
        public static final int textyangpizhi = 0x7f0a01b8;
        public static final int theme_bg1 = 0x7f0a01b9;
        public static final int theme_bg10 = 0x7f0a01ba;
        public static final int theme_bg11 = 0x7f0a01bb;
        public static final int theme_bg2 = 0x7f0a01bc;
        public static final int theme_bg3 = 0x7f0a01bd;
        public static final int theme_bg4 = 0x7f0a01be;
        public static final int theme_bg5 = 0x7f0a01bf;
        public static final int theme_bg6 = 0x7f0a01c0;
        public static final int theme_bg7 = 0x7f0a01c1;
        public static final int theme_bg8 = 0x7f0a01c2;
        public static final int theme_bg9 = 0x7f0a01c3;
        public static final int tip_icon_ok = 0x7f0a01c4;
        public static final int top_search = 0x7f0a01c5;
        public static final int tv_bg = 0x7f0a01c6;
        public static final int updated = 0x7f0a01c7;
        public static final int updating = 0x7f0a01c8;
        public static final int user_center_degree_common = 0x7f0a01c9;
        public static final int user_center_img_bg = 0x7f0a01ca;
        public static final int user_center_setting = 0x7f0a01cb;
        public static final int user_center_top_bg = 0x7f0a01cc;
        public static final int user_login_defaultavatar = 0x7f0a01cd;
        public static final int user_register_bg = 0x7f0a01ce;
        public static final int user_register_img = 0x7f0a01cf;
        public static final int user_register_text = 0x7f0a01d0;
        public static final int user_thirdlogin = 0x7f0a01d1;
        public static final int user_thirdlogin_baidu = 0x7f0a01d2;
        public static final int user_thirdlogin_qq = 0x7f0a01d3;
        public static final int user_thirdlogin_weibo = 0x7f0a01d4;
        public static final int usercenter_bg_top = 0x7f0a01d5;
        public static final int vipchapter = 0x7f0a01d6;
        public static final int web_rightbar_copylink = 0x7f0a01d7;
        public static final int web_rightbar_refresh = 0x7f0a01d8;
        public static final int web_rightbar_share = 0x7f0a01d9;
        public static final int web_rightbar_top = 0x7f0a01da;
        public static final int weixin = 0x7f0a01db;
        public static final int xiazaibaoused_btn_service = 0x7f0a01dc;
        public static final int xsearch_loading = 0x7f0a01dd;
        public static final int xsearch_msg_pull_arrow_down = 0x7f0a01de;
        public static final int xuxian = 0x7f0a01df;
        public static final int xuxian_cdb = 0x7f0a01e0;
        public static final int xuxian_xzb = 0x7f0a01e1;
    }
    public static final class layout {
        public static final int activity_aboutus = 0x7f090000;
        public static final int activity_appsetting = 0x7f090001;
        public static final int activity_appupdate = 0x7f090002;
        public static final int activity_award = 0x7f090003;
        public static final int activity_bindquicklogin = 0x7f090004;
        public static final int activity_bookdesk = 0x7f090005;
        public static final int activity_bookdownload = 0x7f090006;
        public static final int activity_bookpage = 0x7f090007;
        public static final int activity_bookself_tab2 = 0x7f090008;
        public static final int activity_bookshelf = 0x7f090009;
        public static final int activity_bookshelf_head = 0x7f09000a;
        public static final int activity_booktablist = 0x7f09000b;
        public static final int activity_categoryindexe = 0x7f09000c;
        public static final int activity_changduend1 = 0x7f09000d;
        public static final int activity_changduend2 = 0x7f09000e;
        public static final int activity_changduend3 = 0x7f09000f;
        public static final int activity_changduexpiring = 0x7f090010;
        public static final int activity_chapter_bookmark = 0x7f090011;
        public static final int activity_chapterbuy = 0x7f090012;
        public static final int activity_chapterlist = 0x7f090013;
        public static final int activity_chapterturn = 0x7f090014;
        public static final int activity_choose_sex = 0x7f090015;
        public static final int activity_commonpage = 0x7f090016;
        public static final int activity_daojuresult = 0x7f090017;
        public static final int activity_daojuresult2 = 0x7f090018;
        public static final int activity_discover = 0x7f090019;
        public static final int activity_down_chapterbuy = 0x7f09001a;
        public static final int activity_down_pay10down = 0x7f09001b;
        public static final int activity_down_pay10down2 = 0x7f09001c;
        public static final int activity_down_selectbuy = 0x7f09001d;
        public static final int activity_exit = 0x7f09001e;
        public static final int activity_feedback = 0x7f09001f;
        public static final int activity_fontmanage = 0x7f090020;
        public static final int activity_fuli = 0x7f090021;
        public static final int activity_gzh = 0x7f090022;
        public static final int activity_header = 0x7f090023;
        public static final int activity_hongbao = 0x7f090024;
        public static final int activity_index_bookshelf = 0x7f090025;
        public static final int activity_index_selection = 0x7f090026;
        public static final int activity_lightclick_style1 = 0x7f090027;
        public static final int activity_lightclick_style2 = 0x7f090028;
        public static final int activity_localfiles = 0x7f090029;
        public static final int activity_luck_result = 0x7f09002a;
        public static final int activity_luck_type_6 = 0x7f09002b;
        public static final int activity_main_tab = 0x7f09002c;
        public static final int activity_news = 0x7f09002d;
        public static final int activity_newsdetails = 0x7f09002e;
        public static final int activity_nocontent = 0x7f09002f;
        public static final int activity_pay_changdu = 0x7f090030;
        public static final int activity_pay_chapter = 0x7f090031;
        public static final int activity_pay_common = 0x7f090032;
        public static final int activity_pay_giftpay = 0x7f090033;
        public static final int activity_pay_jicheng_changdu = 0x7f090034;
        public static final int activity_pay_jicheng_changdu2 = 0x7f090035;
        public static final int activity_pay_jicheng_putong = 0x7f090036;
        public static final int activity_pay_jicheng_xiazai = 0x7f090037;
        public static final int activity_pay_repeatpay = 0x7f090038;
        public static final int activity_pay_selectpaytype = 0x7f090039;
        public static final int activity_pay_yuedubi = 0x7f09003a;
        public static final int activity_pay_yuedubi2 = 0x7f09003b;
        public static final int activity_paywebpage = 0x7f09003c;
        public static final int activity_quaninfo = 0x7f09003d;
        public static final int activity_read = 0x7f09003e;
        public static final int activity_read_bottom = 0x7f09003f;
        public static final int activity_read_centre = 0x7f090040;
        public static final int activity_read_moresetting = 0x7f090041;
        public static final int activity_read_top = 0x7f090042;
        public static final int activity_sc_index_tabhost = 0x7f090043;
        public static final int activity_smsyanzheng_code = 0x7f090044;
        public static final int activity_splash_default = 0x7f090045;
        public static final int activity_splash_recom = 0x7f090046;
        public static final int activity_store = 0x7f090047;
        public static final int activity_storedetail = 0x7f090048;
        public static final int activity_test = 0x7f090049;
        public static final int activity_user_bill = 0x7f09004a;
        public static final int activity_user_bindphone = 0x7f09004b;
        public static final int activity_user_forget_psw = 0x7f09004c;
        public static final int activity_user_login = 0x7f09004d;
        public static final int activity_user_nickname_login = 0x7f09004e;
        public static final int activity_user_recharge = 0x7f09004f;
        public static final int activity_user_register = 0x7f090050;
        public static final int activity_user_updateinfo = 0x7f090051;
        public static final int activity_web = 0x7f090052;
        public static final int activity_xiazaibaoout = 0x7f090053;
        public static final int activity_xiazaibaoused = 0x7f090054;
        public static final int alert_dialog_retry_cancel = 0x7f090055;
        public static final int appdownloader_notification_layout = 0x7f090056;
        public static final int custom_toast = 0x7f090057;
        public static final int dialog_changeaccount = 0x7f090058;
        public static final int dialog_permission = 0x7f090059;
        public static final int dialog_pictip = 0x7f09005a;
        public static final int download_notification_layout_demo = 0x7f09005b;
        public static final int draglayout = 0x7f09005c;
        public static final int fragment_newslist = 0x7f09005d;
        public static final int griditem_category = 0x7f09005e;
        public static final int griditem_categorylist = 0x7f09005f;
        public static final int griditem_chapterbuylist = 0x7f090060;
        public static final int griditem_paylist = 0x7f090061;
        public static final int griditem_signinlist = 0x7f090062;
        public static final int griditem_verticalbox = 0x7f090063;
        public static final int hms_download_progress = 0x7f090064;
        public static final int hwpush_buttons_layout = 0x7f090065;
        public static final int hwpush_icons_layout = 0x7f090066;
        public static final int hwpush_layout2 = 0x7f090067;
        public static final int hwpush_layout4 = 0x7f090068;
        public static final int hwpush_layout7 = 0x7f090069;
        public static final int hwpush_layout8 = 0x7f09006a;
        public static final int item_unary_grab_bookslist = 0x7f09006b;
        public static final int listitem_androidv3useractionlist = 0x7f09006c;
        public static final int listitem_booklist_style1 = 0x7f09006d;
        public static final int listitem_booklist_style2 = 0x7f09006e;
        public static final int listitem_bookmark = 0x7f09006f;
        public static final int listitem_bookshelf = 0x7f090070;
        public static final int listitem_bookshelf_recom = 0x7f090071;
        public static final int listitem_category = 0x7f090072;
        public static final int listitem_chapterlist = 0x7f090073;
        public static final int listitem_comment = 0x7f090074;
        public static final int listitem_discover = 0x7f090075;
        public static final int listitem_fontitem = 0x7f090076;
        public static final int listitem_graytext = 0x7f090077;
        public static final int listitem_gridpicnav = 0x7f090078;
        public static final int listitem_gridtext = 0x7f090079;
        public static final int listitem_gzh = 0x7f09007a;
        public static final int listitem_gzhguide = 0x7f09007b;
        public static final int listitem_hotkeyword = 0x7f09007c;
        public static final int listitem_linkimageintro = 0x7f09007d;
        public static final int listitem_luck_history = 0x7f09007e;
        public static final int listitem_news = 0x7f09007f;
        public static final int listitem_quan = 0x7f090080;
        public static final int listitem_sc_imagebuttonbook = 0x7f090081;
        public static final int listitem_store1 = 0x7f090082;
        public static final int listitem_store2 = 0x7f090083;
        public static final int listitem_store3 = 0x7f090084;
        public static final int listitem_storeindex = 0x7f090085;
        public static final int listitem_useractionlist = 0x7f090086;
        public static final int listitem_useractionlist2 = 0x7f090087;
        public static final int loading = 0x7f090088;
        public static final int native_ad = 0x7f090089;
        public static final int notification_action = 0x7f09008a;
        public static final int notification_action_tombstone = 0x7f09008b;
        public static final int notification_media_action = 0x7f09008c;
        public static final int notification_media_cancel_action = 0x7f09008d;
        public static final int notification_template_big_media = 0x7f09008e;
        public static final int notification_template_big_media_custom = 0x7f09008f;
        public static final int notification_template_big_media_narrow = 0x7f090090;
        public static final int notification_template_big_media_narrow_custom = 0x7f090091;
        public static final int notification_template_custom_big = 0x7f090092;
        public static final int notification_template_icon_group = 0x7f090093;
        public static final int notification_template_lines_media = 0x7f090094;
        public static final int notification_template_media = 0x7f090095;
        public static final int notification_template_media_custom = 0x7f090096;
        public static final int notification_template_part_chronometer = 0x7f090097;
        public static final int notification_template_part_time = 0x7f090098;
        public static final int part_bookmarklist = 0x7f090099;
        public static final int part_bookself_personality = 0x7f09009a;
        public static final int part_bookshelf = 0x7f09009b;
        public static final int part_bookshelffirst = 0x7f09009c;
        public static final int part_chapterlist = 0x7f09009d;
        public static final int part_chapterlist2 = 0x7f09009e;
        public static final int part_fuli = 0x7f09009f;
        public static final int part_gzhlist = 0x7f0900a0;
        public static final int part_imageflash = 0x7f0900a1;
        public static final int part_kefu = 0x7f0900a2;
        public static final int part_news_listview = 0x7f0900a3;
        public static final int part_quan_quaninfo = 0x7f0900a4;
        public static final int part_recoverbooks = 0x7f0900a5;
        public static final int part_sc_booklist_style3 = 0x7f0900a6;
        public static final int part_sc_booklist_style4 = 0x7f0900a7;
        public static final int part_sc_booklist_style5 = 0x7f0900a8;
        public static final int part_sc_categoryindex = 0x7f0900a9;
        public static final int part_sc_imagebook = 0x7f0900aa;
        public static final int part_sc_imagerecom = 0x7f0900ab;
        public static final int part_sc_listview = 0x7f0900ac;
        public static final int part_sc_pagefloat = 0x7f0900ad;
        public static final int part_sc_part_announce = 0x7f0900ae;
        public static final int part_sc_part_bigblankline = 0x7f0900af;
        public static final int part_sc_part_blank = 0x7f0900b0;
        public static final int part_sc_part_bookinfo = 0x7f0900b1;
        public static final int part_sc_part_chapterupdateinfo = 0x7f0900b2;
        public static final int part_sc_part_comment = 0x7f0900b3;
        public static final int part_sc_part_commonlistview = 0x7f0900b4;
        public static final int part_sc_part_getshubiquan = 0x7f0900b5;
        public static final int part_sc_part_green_tabitem = 0x7f0900b6;
        public static final int part_sc_part_gridpicnav = 0x7f0900b7;
        public static final int part_sc_part_gridtext = 0x7f0900b8;
        public static final int part_sc_part_hengfu = 0x7f0900b9;
        public static final int part_sc_part_nodata = 0x7f0900ba;
        public static final int part_sc_part_paylogitem = 0x7f0900bb;
        public static final int part_sc_part_payrecordslist = 0x7f0900bc;
        public static final int part_sc_part_picpreview = 0x7f0900bd;
        public static final int part_sc_part_ppzq = 0x7f0900be;
        public static final int part_sc_part_rootview = 0x7f0900bf;
        public static final int part_sc_part_slideshow = 0x7f0900c0;
        public static final int part_sc_part_style1 = 0x7f0900c1;
        public static final int part_sc_part_tabitem = 0x7f0900c2;
        public static final int part_sc_part_tablist = 0x7f0900c3;
        public static final int part_sc_part_textlink = 0x7f0900c4;
        public static final int part_sc_part_titleandtext = 0x7f0900c5;
        public static final int part_sc_part_top3nav = 0x7f0900c6;
        public static final int part_sc_part_topnav = 0x7f0900c7;
        public static final int part_sc_part_toponeimage = 0x7f0900c8;
        public static final int part_sc_part_viewpager = 0x7f0900c9;
        public static final int part_sc_scrollview = 0x7f0900ca;
        public static final int part_searchtop = 0x7f0900cb;
        public static final int part_toggle = 0x7f0900cc;
        public static final int part_user_actionlist = 0x7f0900cd;
        public static final int part_user_actionlisttype2 = 0x7f0900ce;
        public static final int part_user_androidv3actionlist = 0x7f0900cf;
        public static final int part_user_androidv3centertop = 0x7f0900d0;
        public static final int part_user_qiandao = 0x7f0900d1;
        public static final int part_user_topinfo = 0x7f0900d2;
        public static final int popup_alertdialog = 0x7f0900d3;
        public static final int popup_bookbuy = 0x7f0900d4;
        public static final int popup_bookcomment = 0x7f0900d5;
        public static final int popup_bookmarklongclick = 0x7f0900d6;
        public static final int popup_bookshelf_booklongclick = 0x7f0900d7;
        public static final int popup_chapterbuy = 0x7f0900d8;
        public static final int popup_choujianquan_tip = 0x7f0900d9;
        public static final int popup_firstopneread = 0x7f0900da;
        public static final int popup_kefu = 0x7f0900db;
        public static final int popup_loading = 0x7f0900dc;
        public static final int popup_notify_foot = 0x7f0900dd;
        public static final int popup_notify_pic = 0x7f0900de;
        public static final int popup_notify_top = 0x7f0900df;
        public static final int popup_readsetting = 0x7f0900e0;
        public static final int popup_readsex = 0x7f0900e1;
        public static final int popup_signin = 0x7f0900e2;
        public static final int popup_txtprogress = 0x7f0900e3;
        public static final int popup_webrightbar = 0x7f0900e4;
        public static final int pull_to_load_footer = 0x7f0900e5;
        public static final int pull_to_refresh_header = 0x7f0900e6;
        public static final int pull_to_refresh_header2 = 0x7f0900e7;
        public static final int sec_dlg = 0x7f0900e8;
        public static final int tabfoot = 0x7f0900e9;
        public static final int tt_activity_rewardvideo = 0x7f0900ea;
        public static final int tt_activity_ttlandingpage = 0x7f0900eb;
        public static final int tt_activity_videolandingpage = 0x7f0900ec;
        public static final int tt_browser_download_layout = 0x7f0900ed;
        public static final int tt_browser_titlebar = 0x7f0900ee;
        public static final int tt_browser_titlebar_for_dark = 0x7f0900ef;
        public static final int tt_custom_dailog_layout = 0x7f0900f0;
        public static final int tt_dialog_listview_item = 0x7f0900f1;
        public static final int tt_dislike_dialog_layout = 0x7f0900f2;
        public static final int tt_insert_ad_layout = 0x7f0900f3;
        public static final int tt_insert_express_ad_layout = 0x7f0900f4;
        public static final int tt_native_video_ad_view = 0x7f0900f5;
        public static final int tt_native_video_img_cover_layout = 0x7f0900f6;
        public static final int tt_splash_view = 0x7f0900f7;
        public static final int tt_video_ad_cover_layout = 0x7f0900f8;
        public static final int tt_video_detail_layout = 0x7f0900f9;
        public static final int tt_video_draw_btn_layout = 0x7f0900fa;
        public static final int tt_video_play_layout_for_live = 0x7f0900fb;
        public static final int tt_video_traffic_tip = 0x7f0900fc;
        public static final int tt_video_traffic_tips_layout = 0x7f0900fd;
        public static final int upsdk_app_dl_progress_dialog = 0x7f0900fe;
        public static final int upsdk_ota_update_view = 0x7f0900ff;
        public static final int wait_dialog_content_view = 0x7f090100;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f080000;
        public static final int status_bar_notification_info_maxnum = 0x7f080001;
        public static final int tt_video_progress_max = 0x7f080002;
    }
    public static final class id {
		public static final int rb_tab1=0x7f0704ea;
		public static final int rb_tab2=0x7f0704eb;
		public static final int rb_tab3=0x7f0704ec;
		public static final int sc_search=0x7f0704ed;
		public static final int splash_adzone=0x7f0704ee;
		public static final int splash_holder=0x7f0704ef;
        public static final int Bottom_Button_ID = 0x7f070000;
        public static final int ChangduLine1 = 0x7f070001;
        public static final int ChangduLine2 = 0x7f070002;
        public static final int ChangduLine3 = 0x7f070003;
        public static final int LinearLayout01 = 0x7f070004;
        public static final int Tab_BookShelf = 0x7f070005;
        public static final int Tab_BookShelf_Img = 0x7f070006;
        public static final int Tab_BookShelf_Text = 0x7f070007;
        public static final int Tab_BookStore = 0x7f070008;
        public static final int Tab_BookStore_Img = 0x7f070009;
        public static final int Tab_BookStore_Text = 0x7f07000a;
        public static final int Tab_Discover = 0x7f07000b;
        public static final int Tab_Discover_Img = 0x7f07000c;
        public static final int Tab_Discover_Text = 0x7f07000d;
        public static final int Tab_FuLi_Text = 0x7f07000e;
        public static final int Tab_Fuli = 0x7f07000f;
        public static final int Tab_Fuli_Img = 0x7f070010;
        public static final int Tab_User = 0x7f070011;
        public static final int Tab_User_Img = 0x7f070012;
        public static final int Tab_User_Text = 0x7f070013;
        public static final int aboutus_android_phone_model = 0x7f070014;
        public static final int aboutus_android_version = 0x7f070015;
        public static final int aboutus_intro = 0x7f070016;
        public static final int aboutus_usercode = 0x7f070017;
        public static final int aboutus_userid = 0x7f070018;
        public static final int aboutus_version = 0x7f070019;
        public static final int accountinfo_container = 0x7f07001a;
        public static final int action = 0x7f07001b;
        public static final int action0 = 0x7f07001c;
        public static final int action_bar_container = 0x7f07001d;
        public static final int action_btn = 0x7f07001e;
        public static final int action_container = 0x7f07001f;
        public static final int action_divider = 0x7f070020;
        public static final int action_flag = 0x7f070021;
        public static final int action_flag_arrow = 0x7f070022;
        public static final int action_flag_tip = 0x7f070023;
        public static final int action_flag_tipnum = 0x7f070024;
        public static final int action_icon = 0x7f070025;
        public static final int action_icon_panel = 0x7f070026;
        public static final int action_image = 0x7f070027;
        public static final int action_intro = 0x7f070028;
        public static final int action_name = 0x7f070029;
        public static final int action_text = 0x7f07002a;
        public static final int actions = 0x7f07002b;
        public static final int alertdialog_btn_cancel = 0x7f07002c;
        public static final int alertdialog_btn_submit = 0x7f07002d;
        public static final int alertdialog_close = 0x7f07002e;
        public static final int alertdialog_header = 0x7f07002f;
        public static final int alertdialog_icon = 0x7f070030;
        public static final int alertdialog_iconpannel = 0x7f070031;
        public static final int alertdialog_image = 0x7f070032;
        public static final int alertdialog_imagepanel = 0x7f070033;
        public static final int alertdialog_intro = 0x7f070034;
        public static final int alertdialog_textpanel = 0x7f070035;
        public static final int alertdialog_title = 0x7f070036;
        public static final int alertdialogcomfirm_view = 0x7f070037;
        public static final int alertdialogconfirm_cancel = 0x7f070038;
        public static final int alertdialogconfirm_confirm = 0x7f070039;
        public static final int alertdialogconfirm_message = 0x7f07003a;
        public static final int alertdialogconfirm_message_scroll = 0x7f07003b;
        public static final int alertdialogconfirm_title = 0x7f07003c;
        public static final int alipay_logo = 0x7f07003d;
        public static final int allsize_textview = 0x7f07003e;
        public static final int animationiv = 0x7f07003f;
        public static final int announce_date = 0x7f070040;
        public static final int announce_img = 0x7f070041;
        public static final int announce_text = 0x7f070042;
        public static final int announce_title = 0x7f070043;
        public static final int appdownloader_action = 0x7f070044;
        public static final int appdownloader_desc = 0x7f070045;
        public static final int appdownloader_download_progress = 0x7f070046;
        public static final int appdownloader_download_size = 0x7f070047;
        public static final int appdownloader_download_status = 0x7f070048;
        public static final int appdownloader_download_success = 0x7f070049;
        public static final int appdownloader_download_success_size = 0x7f07004a;
        public static final int appdownloader_download_success_status = 0x7f07004b;
        public static final int appdownloader_download_text = 0x7f07004c;
        public static final int appdownloader_icon = 0x7f07004d;
        public static final int appdownloader_root = 0x7f07004e;
        public static final int appsetting_bookshelffirst = 0x7f07004f;
        public static final int appsetting_bookshelffirst_rl = 0x7f070050;
        public static final int appsetting_changeaccount = 0x7f070051;
        public static final int appsetting_checkversion = 0x7f070052;
        public static final int appsetting_clearbookcache = 0x7f070053;
        public static final int appsetting_close = 0x7f070054;
        public static final int appsetting_downloadpiconwifi = 0x7f070055;
        public static final int appsetting_like_boy = 0x7f070056;
        public static final int appsetting_like_fantasy = 0x7f070057;
        public static final int appsetting_like_suspense = 0x7f070058;
        public static final int appsetting_like_synthesis = 0x7f070059;
        public static final int appsetting_like_yq = 0x7f07005a;
        public static final int appsetting_likechoose = 0x7f07005b;
        public static final int appsetting_open = 0x7f07005c;
        public static final int appsetting_playsoundwhenshake = 0x7f07005d;
        public static final int appsetting_updateinfo = 0x7f07005e;
        public static final int appsetting_updateinfo_text = 0x7f07005f;
        public static final int appsetting_usepictoopenbook = 0x7f070060;
        public static final int appsetting_usepictosplash = 0x7f070061;
        public static final int appsize_textview = 0x7f070062;
        public static final int appupdata_confirm = 0x7f070063;
        public static final int appupdata_icon = 0x7f070064;
        public static final int appupdata_introduce = 0x7f070065;
        public static final int appupdata_introduce1 = 0x7f070066;
        public static final int appupdata_introduce2 = 0x7f070067;
        public static final int appupdata_introduce3 = 0x7f070068;
        public static final int appupdata_version = 0x7f070069;
        public static final int async = 0x7f07006a;
        public static final int award = 0x7f07006b;
        public static final int awardmessage = 0x7f07006c;
        public static final int back = 0x7f07006d;
        public static final int bannercontainer = 0x7f07006e;
        public static final int batch = 0x7f07006f;
        public static final int batch1 = 0x7f070070;
        public static final int batch1_img = 0x7f070071;
        public static final int batch1_text = 0x7f070072;
        public static final int batch2 = 0x7f070073;
        public static final int batch2_img = 0x7f070074;
        public static final int batch2_text = 0x7f070075;
        public static final int batch3 = 0x7f070076;
        public static final int batch3_img = 0x7f070077;
        public static final int batch3_text = 0x7f070078;
        public static final int batch4 = 0x7f070079;
        public static final int batch4_img = 0x7f07007a;
        public static final int batch4_text = 0x7f07007b;
        public static final int batch_text = 0x7f07007c;
        public static final int bd_baidu = 0x7f07007d;
        public static final int bd_qq = 0x7f07007e;
        public static final int bd_weibo = 0x7f07007f;
        public static final int bd_weixin = 0x7f070080;
        public static final int big_pic = 0x7f070081;
        public static final int bigblankline = 0x7f070082;
        public static final int bill_date = 0x7f070083;
        public static final int bill_logo = 0x7f070084;
        public static final int bill_money = 0x7f070085;
        public static final int bill_stop_end_date = 0x7f070086;
        public static final int binding_phone_hint = 0x7f070087;
        public static final int binding_phone_input_ll = 0x7f070088;
        public static final int bindingaccount_baidu = 0x7f070089;
        public static final int bindingaccount_qq = 0x7f07008a;
        public static final int bindingaccount_weibo = 0x7f07008b;
        public static final int bindingaccount_weixin = 0x7f07008c;
        public static final int blocking = 0x7f07008d;
        public static final int bookShelf = 0x7f07008e;
        public static final int bookbuy_buybtn = 0x7f07008f;
        public static final int bookbuy_buyinfo = 0x7f070090;
        public static final int bookbuy_parentview = 0x7f070091;
        public static final int bookbuy_usermoney = 0x7f070092;
        public static final int bookcommentinfo = 0x7f070093;
        public static final int bookdesk_qiandao_bg = 0x7f070094;
        public static final int bookdesk_qiandao_days = 0x7f070095;
        public static final int bookdesk_qiandao_gift = 0x7f070096;
        public static final int bookdesk_qiandao_img = 0x7f070097;
        public static final int bookdesk_qiandao_text = 0x7f070098;
        public static final int bookdowmload_ll = 0x7f070099;
        public static final int bookdowmload_ll_1 = 0x7f07009a;
        public static final int bookdownload_btnpanel = 0x7f07009b;
        public static final int bookdownload_cancel = 0x7f07009c;
        public static final int bookdownload_info = 0x7f07009d;
        public static final int bookdownload_openbook = 0x7f07009e;
        public static final int bookdownload_progress = 0x7f07009f;
        public static final int bookdownload_text = 0x7f0700a0;
        public static final int bookdownload_textprogress = 0x7f0700a1;
        public static final int bookinfo_bookname = 0x7f0700a2;
        public static final int bookinfo_cancel = 0x7f0700a3;
        public static final int bookinfo_chapterlist = 0x7f0700a4;
        public static final int bookinfo_delete = 0x7f0700a5;
        public static final int bookinfo_flag = 0x7f0700a6;
        public static final int bookinfo_img = 0x7f0700a7;
        public static final int bookinfo_info = 0x7f0700a8;
        public static final int bookinfo_intro = 0x7f0700a9;
        public static final int bookinfo_tags = 0x7f0700aa;
        public static final int bookinfo_title = 0x7f0700ab;
        public static final int booklist = 0x7f0700ac;
        public static final int booklist_bookintro = 0x7f0700ad;
        public static final int booklist_bookname = 0x7f0700ae;
        public static final int booklist_bookview = 0x7f0700af;
        public static final int booklist_bookviewline = 0x7f0700b0;
        public static final int booklist_bookwriter = 0x7f0700b1;
        public static final int booklist_flag = 0x7f0700b2;
        public static final int booklist_img = 0x7f0700b3;
        public static final int booklist_imgrl = 0x7f0700b4;
        public static final int booklist_rl = 0x7f0700b5;
        public static final int booklist_viewline = 0x7f0700b6;
        public static final int booklistitem_btn = 0x7f0700b7;
        public static final int booklistitem_flag = 0x7f0700b8;
        public static final int booklistitem_img = 0x7f0700b9;
        public static final int booklistitem_name = 0x7f0700ba;
        public static final int booklistitem_text = 0x7f0700bb;
        public static final int booklistitem_updateimg = 0x7f0700bc;
        public static final int booklistitem_writer = 0x7f0700bd;
        public static final int bookmark_action_back = 0x7f0700be;
        public static final int bookmark_action_delete = 0x7f0700bf;
        public static final int bookmark_action_jump = 0x7f0700c0;
        public static final int bookmark_chaptertitle = 0x7f0700c1;
        public static final int bookmark_info = 0x7f0700c2;
        public static final int bookmark_readdate = 0x7f0700c3;
        public static final int bookpage = 0x7f0700c4;
        public static final int bookpage_action = 0x7f0700c5;
        public static final int bookpage_addbookshelf = 0x7f0700c6;
        public static final int bookpage_down = 0x7f0700c7;
        public static final int bookpage_read = 0x7f0700c8;
        public static final int bookshelf_kefu = 0x7f0700c9;
        public static final int bookshelf_scrollview = 0x7f0700ca;
        public static final int bookshelf_top = 0x7f0700cb;
        public static final int bookshelf_toprecom = 0x7f0700cc;
        public static final int bookshelf_toprecom_text = 0x7f0700cd;
        public static final int bookshelfradiogroup = 0x7f0700ce;
        public static final int bookstyle3_onebook = 0x7f0700cf;
        public static final int bookstyle3_onebook_info = 0x7f0700d0;
        public static final int bookstyle3_onebook_intro = 0x7f0700d1;
        public static final int bookstyle3_onebook_name = 0x7f0700d2;
        public static final int booktablist_rg = 0x7f0700d3;
        public static final int bottom = 0x7f0700d4;
        public static final int bottomline = 0x7f0700d5;
        public static final int boy_tags = 0x7f0700d6;
        public static final int brightBar = 0x7f0700d7;
        public static final int btn_back = 0x7f0700d8;
        public static final int btn_bookdetail = 0x7f0700d9;
        public static final int btn_cancel = 0x7f0700da;
        public static final int btn_change = 0x7f0700db;
        public static final int btn_close = 0x7f0700dc;
        public static final int btn_del = 0x7f0700dd;
        public static final int btn_girl = 0x7f0700de;
        public static final int btn_grab = 0x7f0700df;
        public static final int btn_man = 0x7f0700e0;
        public static final int btn_search = 0x7f0700e1;
        public static final int btn_send_verifycode = 0x7f0700e2;
        public static final int btn_service = 0x7f0700e3;
        public static final int btn_submit = 0x7f0700e4;
        public static final int cancel_action = 0x7f0700e5;
        public static final int cancel_bg = 0x7f0700e6;
        public static final int cancel_imageview = 0x7f0700e7;
        public static final int catagory_ll = 0x7f0700e8;
        public static final int cb_pay_yuedubi_ali = 0x7f0700e9;
        public static final int cb_pay_yuedubi_wechat = 0x7f0700ea;
        public static final int center_title = 0x7f0700eb;
        public static final int changdu2_changdu1month = 0x7f0700ec;
        public static final int changdu2_changdu1year = 0x7f0700ed;
        public static final int changdu2_kefu = 0x7f0700ee;
        public static final int changdu3_changdu1month = 0x7f0700ef;
        public static final int changdu3_changdu1year = 0x7f0700f0;
        public static final int changdu3_kefu = 0x7f0700f1;
        public static final int changduend1_chaptercount_ll = 0x7f0700f2;
        public static final int changduend1_chapters = 0x7f0700f3;
        public static final int changduend1_close = 0x7f0700f4;
        public static final int changduend1_content = 0x7f0700f5;
        public static final int changduend1_get = 0x7f0700f6;
        public static final int changduend1_kefu = 0x7f0700f7;
        public static final int changduend1_number_ll = 0x7f0700f8;
        public static final int changduend1_readwords = 0x7f0700f9;
        public static final int changduend1_top = 0x7f0700fa;
        public static final int changduend1_unremind = 0x7f0700fb;
        public static final int changduend2_chapters = 0x7f0700fc;
        public static final int changduend2_close = 0x7f0700fd;
        public static final int changduend2_unremind = 0x7f0700fe;
        public static final int changduend2_words = 0x7f0700ff;
        public static final int changduend3_chapters = 0x7f070100;
        public static final int changduend3_close = 0x7f070101;
        public static final int changduend3_savemoney = 0x7f070102;
        public static final int changduend3_unremind = 0x7f070103;
        public static final int changduend3_words = 0x7f070104;
        public static final int changduexpiring_changdu1month = 0x7f070105;
        public static final int changduexpiring_changdu1year = 0x7f070106;
        public static final int changduexpiring_chapters = 0x7f070107;
        public static final int changduexpiring_close = 0x7f070108;
        public static final int changduexpiring_date = 0x7f070109;
        public static final int changduexpiring_kefu = 0x7f07010a;
        public static final int changduexpiring_savemoney = 0x7f07010b;
        public static final int changduexpiring_unremind = 0x7f07010c;
        public static final int changduexpiring_words = 0x7f07010d;
        public static final int changeaccount_code_send = 0x7f07010e;
        public static final int changeaccount_phone_et = 0x7f07010f;
        public static final int changeaccount_pw_et = 0x7f070110;
        public static final int changeaccount_pw_ll = 0x7f070111;
        public static final int changeaccount_verifycode_et = 0x7f070112;
        public static final int chapterName = 0x7f070113;
        public static final int chapterbuy_btn = 0x7f070114;
        public static final int chapterbuy_gridview = 0x7f070115;
        public static final int chapterbuy_parentview = 0x7f070116;
        public static final int chapterbuy_startchapter = 0x7f070117;
        public static final int chapterbuy_usermoney = 0x7f070118;
        public static final int chapterend_container = 0x7f070119;
        public static final int chaptername = 0x7f07011a;
        public static final int chapterprice_text = 0x7f07011b;
        public static final int chaptertitle = 0x7f07011c;
        public static final int chapterupdate_arrow = 0x7f07011d;
        public static final int chapterupdate_count = 0x7f07011e;
        public static final int chapterupdate_info = 0x7f07011f;
        public static final int choujiangquan_close = 0x7f070120;
        public static final int choujiangquan_tv = 0x7f070121;
        public static final int chronometer = 0x7f070122;
        public static final int clamp = 0x7f070123;
        public static final int comment_btn1 = 0x7f070124;
        public static final int comment_btn2 = 0x7f070125;
        public static final int comment_btn2_text = 0x7f070126;
        public static final int comment_content = 0x7f070127;
        public static final int comment_count = 0x7f070128;
        public static final int comment_image = 0x7f070129;
        public static final int comment_ll = 0x7f07012a;
        public static final int comment_nickname = 0x7f07012b;
        public static final int comment_reply = 0x7f07012c;
        public static final int comment_tagName = 0x7f07012d;
        public static final int comment_text = 0x7f07012e;
        public static final int comment_time = 0x7f07012f;
        public static final int comment_userimg = 0x7f070130;
        public static final int comment_viewline = 0x7f070131;
        public static final int container = 0x7f070132;
        public static final int content_layout = 0x7f070133;
        public static final int content_textview = 0x7f070134;
        public static final int countdown_tv = 0x7f070135;
        public static final int desc = 0x7f070136;
        public static final int discount_text = 0x7f070137;
        public static final int discountpanel2 = 0x7f070138;
        public static final int divider = 0x7f070139;
        public static final int dlg_layout = 0x7f07013a;
        public static final int down_words_ll = 0x7f07013b;
        public static final int download_info_progress = 0x7f07013c;
        public static final int download_size = 0x7f07013d;
        public static final int download_status = 0x7f07013e;
        public static final int download_success = 0x7f07013f;
        public static final int download_success_size = 0x7f070140;
        public static final int download_success_status = 0x7f070141;
        public static final int download_text = 0x7f070142;
        public static final int drag_close = 0x7f070143;
        public static final int drag_iv = 0x7f070144;
        public static final int drag_rl = 0x7f070145;
        public static final int drawerlayout = 0x7f070146;
        public static final int end_padder = 0x7f070147;
        public static final int feedback_kefu_container = 0x7f070148;
        public static final int feedback_kefu_qqqun = 0x7f070149;
        public static final int feedback_kefu_qqqun_rl = 0x7f07014a;
        public static final int feedback_kefu_tel = 0x7f07014b;
        public static final int feedback_kefu_tel_rl = 0x7f07014c;
        public static final int feedback_kefu_wechat = 0x7f07014d;
        public static final int feedback_kefu_wechat_rl = 0x7f07014e;
        public static final int feedback_tel = 0x7f07014f;
        public static final int feedback_text = 0x7f070150;
        public static final int feedback_weixin = 0x7f070151;
        public static final int fileList = 0x7f070152;
        public static final int fl_top = 0x7f070153;
        public static final int font_actionbtn = 0x7f070154;
        public static final int font_displayname = 0x7f070155;
        public static final int font_fontaction = 0x7f070156;
        public static final int font_fontsize = 0x7f070157;
        public static final int font_img = 0x7f070158;
        public static final int font_text = 0x7f070159;
        public static final int fontmanage_fontlist = 0x7f07015a;
        public static final int footnotify_cancel = 0x7f07015b;
        public static final int footnotify_cancel2 = 0x7f07015c;
        public static final int footnotify_content = 0x7f07015d;
        public static final int footnotify_ok = 0x7f07015e;
        public static final int footnotify_parent = 0x7f07015f;
        public static final int footnotify_pic = 0x7f070160;
        public static final int footnotify_title = 0x7f070161;
        public static final int forever = 0x7f070162;
        public static final int fragment_container = 0x7f070163;
        public static final int free_fall_imageview = 0x7f070164;
        public static final int fuli_adfreedays = 0x7f070165;
        public static final int fuli_daibi = 0x7f070166;
        public static final int fuli_daibirate = 0x7f070167;
        public static final int fuli_readtime = 0x7f070168;
        public static final int fuli_todaydaibi = 0x7f070169;
        public static final int getshubiquan_btn = 0x7f07016a;
        public static final int getshubiquan_et = 0x7f07016b;
        public static final int gift_ok = 0x7f07016c;
        public static final int giftpay_cancel = 0x7f07016d;
        public static final int giftpay_normalpay = 0x7f07016e;
        public static final int giftpay_submit = 0x7f07016f;
        public static final int girl_tags = 0x7f070170;
        public static final int go_read = 0x7f070171;
        public static final int go_removead = 0x7f070172;
        public static final int gold_text = 0x7f070173;
        public static final int grid_text = 0x7f070174;
        public static final int grid_text_rightline = 0x7f070175;
        public static final int grid_top_rl = 0x7f070176;
        public static final int gridpicnav_img = 0x7f070177;
        public static final int gridpicnav_intro = 0x7f070178;
        public static final int gridpicnav_rightline = 0x7f070179;
        public static final int gridpicnav_text = 0x7f07017a;
        public static final int gridview = 0x7f07017b;
        public static final int guidePages = 0x7f07017c;
        public static final int guide_map_btn1 = 0x7f07017d;
        public static final int guide_map_btn2 = 0x7f07017e;
        public static final int guide_map_mid = 0x7f07017f;
        public static final int gzh_banner = 0x7f070180;
        public static final int gzh_bg = 0x7f070181;
        public static final int gzh_follow_container = 0x7f070182;
        public static final int gzh_step_container = 0x7f070183;
        public static final int head_ll = 0x7f070184;
        public static final int header = 0x7f070185;
        public static final int header_back = 0x7f070186;
        public static final int header_close = 0x7f070187;
        public static final int header_line = 0x7f070188;
        public static final int header_right = 0x7f070189;
        public static final int header_right_arrow_img = 0x7f07018a;
        public static final int header_right_img = 0x7f07018b;
        public static final int header_title = 0x7f07018c;
        public static final int hengfu_btn = 0x7f07018d;
        public static final int hengfu_icon = 0x7f07018e;
        public static final int hengfu_text = 0x7f07018f;
        public static final int hms_message_text = 0x7f070190;
        public static final int hms_progress_bar = 0x7f070191;
        public static final int hms_progress_text = 0x7f070192;
        public static final int hongbao_avatar_n = 0x7f070193;
        public static final int hongbao_btn_open = 0x7f070194;
        public static final int hongbao_content = 0x7f070195;
        public static final int hongbao_icon_close = 0x7f070196;
        public static final int hongbao_result01 = 0x7f070197;
        public static final int hongbao_result02 = 0x7f070198;
        public static final int hongbao_title = 0x7f070199;
        public static final int iamgerecom_intro = 0x7f07019a;
        public static final int iamgerecom_ll = 0x7f07019b;
        public static final int iamgerecom_tag = 0x7f07019c;
        public static final int icon = 0x7f07019d;
        public static final int icon_group = 0x7f07019e;
        public static final int image_close = 0x7f07019f;
        public static final int image_save = 0x7f0701a0;
        public static final int image_syt = 0x7f0701a1;
        public static final int imagebook_top = 0x7f0701a2;
        public static final int imagebook_topimg = 0x7f0701a3;
        public static final int imagebook_topmore = 0x7f0701a4;
        public static final int imagebook_toptext = 0x7f0701a5;
        public static final int imageflash = 0x7f0701a6;
        public static final int img_cpspush = 0x7f0701a7;
        public static final int img_girl = 0x7f0701a8;
        public static final int img_man = 0x7f0701a9;
        public static final int immersion_fits_layout_overlap = 0x7f0701aa;
        public static final int immersion_navigation_bar_view = 0x7f0701ab;
        public static final int immersion_status_bar_view = 0x7f0701ac;
        public static final int index_announce = 0x7f0701ad;
        public static final int index_announce_img = 0x7f0701ae;
        public static final int index_announce_text = 0x7f0701af;
        public static final int info = 0x7f0701b0;
        public static final int input_password = 0x7f0701b1;
        public static final int input_phonenum = 0x7f0701b2;
        public static final int input_verify_password = 0x7f0701b3;
        public static final int input_verifycode = 0x7f0701b4;
        public static final int input_verifycode_viewline = 0x7f0701b5;
        public static final int intro_ll = 0x7f0701b6;
        public static final int italic = 0x7f0701b7;
        public static final int item_bg = 0x7f0701b8;
        public static final int item_book_type_01 = 0x7f0701b9;
        public static final int item_book_type_02 = 0x7f0701ba;
        public static final int item_category_ll = 0x7f0701bb;
        public static final int item_cover = 0x7f0701bc;
        public static final int item_date = 0x7f0701bd;
        public static final int item_day = 0x7f0701be;
        public static final int item_feedtype1 = 0x7f0701bf;
        public static final int item_feedtype1_author_text = 0x7f0701c0;
        public static final int item_feedtype1_istop_text = 0x7f0701c1;
        public static final int item_feedtype1_readcnt_text = 0x7f0701c2;
        public static final int item_feedtype1_title_text = 0x7f0701c3;
        public static final int item_feedtype2 = 0x7f0701c4;
        public static final int item_feedtype2_author_text = 0x7f0701c5;
        public static final int item_feedtype2_feedimage_img = 0x7f0701c6;
        public static final int item_feedtype2_istop_text = 0x7f0701c7;
        public static final int item_feedtype2_readcnt_text = 0x7f0701c8;
        public static final int item_feedtype2_title_text = 0x7f0701c9;
        public static final int item_feedtype3 = 0x7f0701ca;
        public static final int item_feedtype3_author_text = 0x7f0701cb;
        public static final int item_feedtype3_feedimage_img = 0x7f0701cc;
        public static final int item_feedtype3_istop_text = 0x7f0701cd;
        public static final int item_feedtype3_readcnt_text = 0x7f0701ce;
        public static final int item_feedtype3_title_text = 0x7f0701cf;
        public static final int item_feedtype4 = 0x7f0701d0;
        public static final int item_feedtype4_author_text = 0x7f0701d1;
        public static final int item_feedtype4_feedimage2_img = 0x7f0701d2;
        public static final int item_feedtype4_feedimage3_img = 0x7f0701d3;
        public static final int item_feedtype4_feedimage_img = 0x7f0701d4;
        public static final int item_feedtype4_istop_text = 0x7f0701d5;
        public static final int item_feedtype4_readcnt_text = 0x7f0701d6;
        public static final int item_feedtype4_title_text = 0x7f0701d7;
        public static final int item_fuliintro = 0x7f0701d8;
        public static final int item_fulititle = 0x7f0701d9;
        public static final int item_gift = 0x7f0701da;
        public static final int item_gold = 0x7f0701db;
        public static final int item_gridview = 0x7f0701dc;
        public static final int item_gzhgift = 0x7f0701dd;
        public static final int item_gzhgz = 0x7f0701de;
        public static final int item_gzhhead = 0x7f0701df;
        public static final int item_gzhintro = 0x7f0701e0;
        public static final int item_gzhintroll = 0x7f0701e1;
        public static final int item_gzhname = 0x7f0701e2;
        public static final int item_gzhygz = 0x7f0701e3;
        public static final int item_image = 0x7f0701e4;
        public static final int item_intro = 0x7f0701e5;
        public static final int item_introduce = 0x7f0701e6;
        public static final int item_lijian = 0x7f0701e7;
        public static final int item_listview = 0x7f0701e8;
        public static final int item_name = 0x7f0701e9;
        public static final int item_newsaward = 0x7f0701ea;
        public static final int item_newspic = 0x7f0701eb;
        public static final int item_newsshare = 0x7f0701ec;
        public static final int item_newstitle = 0x7f0701ed;
        public static final int item_number = 0x7f0701ee;
        public static final int item_pay_container = 0x7f0701ef;
        public static final int item_paymoney = 0x7f0701f0;
        public static final int item_payname = 0x7f0701f1;
        public static final int item_pic = 0x7f0701f2;
        public static final int item_picno = 0x7f0701f3;
        public static final int item_price = 0x7f0701f4;
        public static final int item_readsex = 0x7f0701f5;
        public static final int item_remainnumber = 0x7f0701f6;
        public static final int item_sendinfo = 0x7f0701f7;
        public static final int item_state = 0x7f0701f8;
        public static final int item_tagimg = 0x7f0701f9;
        public static final int item_tagname = 0x7f0701fa;
        public static final int item_text = 0x7f0701fb;
        public static final int item_text_gift = 0x7f0701fc;
        public static final int item_title = 0x7f0701fd;
        public static final int item_topbar = 0x7f0701fe;
        public static final int item_viewline = 0x7f0701ff;
        public static final int item_words = 0x7f070200;
    }
    public static final class drawable {
        public static final int sec_dlg_btn_shap=0x7f0600d1;
        public static final int sec_dlg_shap=0x7f0600d2;
        public static final int animation_list_loading=0x7f060000;
        public static final int appdownloader_action_bg=0x7f060001;
        public static final int appdownloader_ad_detail_download_progress=0x7f060002;
        public static final int appdownloader_detail_download_progress_bar_horizontal=0x7f060003;
        public static final int appdownloader_detail_download_success_bg=0x7f060004;
        public static final int appdownloader_download_progress_bar_horizontal=0x7f060005;
        public static final int appdownloader_download_progress_bar_horizontal_night=0x7f060006;
        public static final int arrow_left_style1_selector=0x7f060007;
        public static final int arrow_right_style1_selector=0x7f060008;
        public static final int background_circle=0x7f060009;
        public static final int background_tab=0x7f06000a;
        public static final int bg_giftreminder=0x7f06000b;
        public static final int bg_white_circle=0x7f06000c;
        public static final int bg_white_fuli=0x7f06000d;
        public static final int book_reading_toast_bg=0x7f06000e;
        public static final int bookshelf_add_selector=0x7f06000f;
        public static final int bookshelf_localtxt_selector=0x7f060010;
        public static final int bookshelf_updatetip_bg=0x7f060011;
        public static final int border_gray=0x7f060012;
        public static final int border_gray_radius=0x7f060013;
        public static final int border_style1=0x7f060014;
        public static final int border_style10=0x7f060015;
        public static final int border_style11=0x7f060016;
        public static final int border_style12=0x7f060017;
        public static final int border_style13=0x7f060018;
        public static final int border_style2=0x7f060019;
        public static final int border_style3=0x7f06001a;
        public static final int border_style4=0x7f06001b;
        public static final int border_style5=0x7f06001c;
        public static final int border_style6=0x7f06001d;
        public static final int border_style7=0x7f06001e;
        public static final int border_style8=0x7f06001f;
        public static final int border_style9=0x7f060020;
        public static final int border_white=0x7f060021;
        public static final int border_yellow=0x7f060022;
        public static final int border_yellow_radius=0x7f060023;
        public static final int btn_book_detail=0x7f060024;
        public static final int btn_buy_bg=0x7f060025;
        public static final int btn_changduexpiring_style=0x7f060026;
        public static final int btn_change_batch_bg=0x7f060027;
        public static final int btn_choosesex_bg=0x7f060028;
        public static final int btn_fuli_qkk=0x7f060029;
        public static final int btn_gift_bg=0x7f06002a;
        public static final int btn_grab_book__bg=0x7f06002b;
        public static final int btn_grab_book_gray_bg=0x7f06002c;
        public static final int btn_istop_discover=0x7f06002d;
        public static final int btn_mfdh=0x7f06002e;
        public static final int btn_notifyfoot_style1=0x7f06002f;
        public static final int btn_notifyfoot_style2=0x7f060030;
        public static final int btn_notifytop_style1=0x7f060031;
        public static final int btn_orange_left_radius_style=0x7f060032;
        public static final int btn_orange_style=0x7f060033;
        public static final int btn_pay_yuedubi_style=0x7f060034;
        public static final int btn_rb_bg=0x7f060035;
        public static final int btn_red_style=0x7f060036;
        public static final int btn_usercenter_bg=0x7f060037;
        public static final int btn_xiazaibaoout_style=0x7f060038;
        public static final int btn_xiazaibaoused_read_style=0x7f060039;
        public static final int checkbox_style1_selector=0x7f06003a;
        public static final int checkbox_style2_selector=0x7f06003b;
        public static final int checkbox_style3_selector=0x7f06003c;
        public static final int checkbox_style4_selector=0x7f06003d;
        public static final int checkbox_style5_selector=0x7f06003e;
        public static final int checkbox_style6_selector=0x7f06003f;
        public static final int checkbox_style7_selector=0x7f060040;
        public static final int circle_bantouming=0x7f060041;
        public static final int clickbtn_style1_on=0x7f060042;
        public static final int clickbtn_style1_selector=0x7f060043;
        public static final int clickbtn_style3=0x7f060044;
        public static final int clickbtn_style3_on=0x7f060045;
        public static final int clickbtn_style3_selector=0x7f060046;
        public static final int clickbtn_style3_trans=0x7f060047;
        public static final int clickbtn_style4=0x7f060048;
        public static final int clickbtn_style4_on=0x7f060049;
        public static final int clickbtn_style4_selector=0x7f06004a;
        public static final int clickbtn_style5=0x7f06004b;
        public static final int clickbtn_style6=0x7f06004c;
        public static final int clickbtn_style7_left_default=0x7f06004d;
        public static final int clickbtn_style9=0x7f06004e;
        public static final int clickbtn_style9_on=0x7f06004f;
        public static final int clickbtn_style9_selector=0x7f060050;
        public static final int clickbtn_style_retangle_selector=0x7f060051;
        public static final int clickbtn_sytle1=0x7f060052;
        public static final int clickbtn_yuedubi_selector=0x7f060053;
        public static final int close_style1_selector=0x7f060054;
        public static final int down_pay10down_cancel_selector=0x7f060055;
        public static final int drawable_background_book_style1=0x7f060056;
        public static final int drawable_box_footborder=0x7f060057;
        public static final int drawable_btn_00b7ee=0x7f060058;
        public static final int drawable_btn_71cc56=0x7f060059;
        public static final int drawable_btn_ea68a2=0x7f06005a;
        public static final int drawable_btn_fb6545=0x7f06005b;
        public static final int drawable_btn_gray=0x7f06005c;
        public static final int drawable_btn_rectangle=0x7f06005d;
        public static final int drawable_btn_rectangle_selected=0x7f06005e;
        public static final int drawable_btn_rectangle_unselected=0x7f06005f;
        public static final int drawable_btn_style1=0x7f060060;
        public static final int drawable_btn_tag_4dd0e1=0x7f060061;
        public static final int drawable_btn_tag_fb6545=0x7f060062;
        public static final int drawable_btn_tag_ffc107=0x7f060063;
        public static final int drawable_changdu_buy=0x7f060064;
        public static final int drawable_dot_gray=0x7f060065;
        public static final int drawable_dot_yellow=0x7f060066;
        public static final int drawable_hengfu_btn=0x7f060067;
        public static final int drawable_picnotify_bg=0x7f060068;
        public static final int drawable_progressbar=0x7f060069;
        public static final int drawable_tab_style1=0x7f06006a;
        public static final int drawable_toptabdefault=0x7f06006b;
        public static final int drawable_toptabselected=0x7f06006c;
        public static final int edittext_del_selector=0x7f06006d;
        public static final int edittext_gift_bg=0x7f06006e;
        public static final int edittext_search_bg=0x7f06006f;
        public static final int fillet_white_bg=0x7f060070;
        public static final int hotkeyword_1=0x7f060071;
        public static final int hotkeyword_1_on=0x7f060072;
        public static final int hotkeyword_2=0x7f060073;
        public static final int hotkeyword_2_on=0x7f060074;
        public static final int hotkeyword_3=0x7f060075;
        public static final int hotkeyword_3_on=0x7f060076;
        public static final int hotkeyword_4=0x7f060077;
        public static final int hotkeyword_4_on=0x7f060078;
        public static final int hotkeyword_5=0x7f060079;
        public static final int hotkeyword_5_on=0x7f06007a;
        public static final int hotkeyword_6=0x7f06007b;
        public static final int hotkeyword_6_on=0x7f06007c;
        public static final int hotkeyword_7=0x7f06007d;
        public static final int hotkeyword_7_on=0x7f06007e;
        public static final int hotkeyword_8=0x7f06007f;
        public static final int hotkeyword_8_on=0x7f060080;
        public static final int listview_hotkeyword_1_selector=0x7f060081;
        public static final int listview_hotkeyword_2_selector=0x7f060082;
        public static final int listview_hotkeyword_3_selector=0x7f060083;
        public static final int listview_hotkeyword_4_selector=0x7f060084;
        public static final int listview_hotkeyword_5_selector=0x7f060085;
        public static final int listview_hotkeyword_6_selector=0x7f060086;
        public static final int listview_hotkeyword_7_selector=0x7f060087;
        public static final int listview_hotkeyword_8_selector=0x7f060088;
        public static final int listview_item_selector=0x7f060089;
        public static final int listview_item_selector2=0x7f06008a;
        public static final int loading=0x7f06008b;
        public static final int loading_animation=0x7f06008c;
        public static final int luck_close_2_selector=0x7f06008d;
        public static final int lucky_close_selector=0x7f06008e;
        public static final int lucky_rule=0x7f06008f;
        public static final int lucky_rule_on=0x7f060090;
        public static final int lucky_rule_selector=0x7f060091;
        public static final int notification_action_background=0x7f060092;
        public static final int notification_bg=0x7f060093;
        public static final int notification_bg_low=0x7f060094;
        public static final int notification_bg_low_normal=0x7f060095;
        public static final int notification_bg_low_pressed=0x7f060096;
        public static final int notification_bg_normal=0x7f060097;
        public static final int notification_bg_normal_pressed=0x7f060098;
        public static final int notification_icon_background=0x7f060099;
        public static final int notification_template_icon_bg=0x7f06009a;
        public static final int notification_template_icon_low_bg=0x7f06009b;
        public static final int notification_tile_bg=0x7f06009c;
        public static final int notify_panel_notification_icon_bg=0x7f06009d;
        public static final int pay_changdu_close_selector=0x7f06009e;
        public static final int pay_changdu_commonpay_selector=0x7f06009f;
        public static final int pay_changdu_submit_selector=0x7f0600a0;
        public static final int pay_common_btn=0x7f0600a1;
        public static final int pay_giftpay_cancel_selector=0x7f0600a2;
        public static final int pay_giftpay_submit_selector=0x7f0600a3;
        public static final int pay_jicheng_cancel_selector=0x7f0600a4;
        public static final int pay_libaopay_alipay_selector=0x7f0600a5;
        public static final int pay_libaopay_cardpay_selector=0x7f0600a6;
        public static final int pay_libaopay_close_selector=0x7f0600a7;
        public static final int pay_libaopay_weixinpay_selector=0x7f0600a8;
        public static final int paygift_submit=0x7f0600a9;
        public static final int paygift_submit_on=0x7f0600aa;
        public static final int popup_btn_rectangle=0x7f0600ab;
        public static final int popup_btn_retangle_on=0x7f0600ac;
        public static final int popup_topline_bg=0x7f0600ad;
        public static final int popup_topline_on=0x7f0600ae;
        public static final int popup_topline_selector=0x7f0600af;
        public static final int progressbar_bg=0x7f0600b0;
        public static final int push=0x7f0600b1;
        public static final int push_small=0x7f0600b2;
        public static final int rb_checked_bg=0x7f0600b3;
        public static final int rb_unchecked_bg=0x7f0600b4;
        public static final int read_luck_gift_bg2=0x7f0600b5;
        public static final int read_luck_history_bg=0x7f0600b6;
        public static final int read_luck_history_bg2=0x7f0600b7;
        public static final int read_luck_result_goon_selector=0x7f0600b8;
        public static final int read_luck_result_share_selector=0x7f0600b9;
        public static final int read_luck_start_selector=0x7f0600ba;
        public static final int read_lucky_gift_bg=0x7f0600bb;
        public static final int read_setting_bg=0x7f0600bc;
        public static final int readfontsize_big_selector=0x7f0600bd;
        public static final int readfontsize_small_selector=0x7f0600be;
        public static final int readsetting_back_selector=0x7f0600bf;
        public static final int readsetting_bookmark_selector=0x7f0600c0;
        public static final int readsetting_bookpage_selector=0x7f0600c1;
        public static final int readsetting_changdu_selector=0x7f0600c2;
        public static final int readsetting_chapterlist_selector=0x7f0600c3;
        public static final int readsetting_daoju_selector=0x7f0600c4;
        public static final int readsetting_download_selector=0x7f0600c5;
        public static final int readsetting_more_selector=0x7f0600c6;
        public static final int readsetting_setting_selector=0x7f0600c7;
        public static final int readtheme_bg=0x7f0600c8;
        public static final int readturntype1_selector=0x7f0600c9;
        public static final int readturntype2_selector=0x7f0600ca;
        public static final int readturntype3_selector=0x7f0600cb;
        public static final int readturntype4_selector=0x7f0600cc;
        public static final int sc_icon_comment=0x7f0600cd;
        public static final int sc_icon_hot=0x7f0600ce;
        public static final int scroll_fastscroll=0x7f0600cf;
        public static final int searchbox=0x7f0600d0;
        public static final int seekbar_ball_selector=0x7f0600d3;
        public static final int seekbar_style1=0x7f0600d4;
        public static final int seekbar_style2=0x7f0600d5;
        public static final int seekbar_thumb=0x7f0600d6;
        public static final int selector_textbg_white_yellow=0x7f0600d7;
        public static final int shadow=0x7f0600d8;
        public static final int spliter=0x7f0600d9;
        public static final int tabhostbg=0x7f0600da;
        public static final int test=0x7f0600db;
        public static final int toast_bg=0x7f0600dc;
        public static final int togglebutton_style1=0x7f0600dd;
        public static final int togglebutton_style1_on=0x7f0600de;
        public static final int togglebutton_style1_selector=0x7f0600df;
        public static final int tt_ad_cover_btn_begin_bg=0x7f0600e0;
        public static final int tt_ad_cover_btn_draw_begin_bg=0x7f0600e1;
        public static final int tt_ad_download_progress_bar_horizontal=0x7f0600e2;
        public static final int tt_ad_logo_small=0x7f0600e3;
        public static final int tt_ad_skip_btn_bg=0x7f0600e4;
        public static final int tt_back_video=0x7f0600e5;
        public static final int tt_browser_download_selector=0x7f0600e6;
        public static final int tt_browser_progress_style=0x7f0600e7;
        public static final int tt_circle_solid_mian=0x7f0600e8;
        public static final int tt_close_move_detail=0x7f0600e9;
        public static final int tt_close_move_details_normal=0x7f0600ea;
        public static final int tt_close_move_details_pressed=0x7f0600eb;
        public static final int tt_custom_dialog_bg=0x7f0600ec;
        public static final int tt_detail_video_btn_bg=0x7f0600ed;
        public static final int tt_dislike_bottom_seletor=0x7f0600ee;
        public static final int tt_dislike_cancle_bg_selector=0x7f0600ef;
        public static final int tt_dislike_icon=0x7f0600f0;
        public static final int tt_dislike_middle_seletor=0x7f0600f1;
        public static final int tt_dislike_top_bg=0x7f0600f2;
        public static final int tt_dislike_top_seletor=0x7f0600f3;
        public static final int tt_download_corner_bg=0x7f0600f4;
        public static final int tt_enlarge_video=0x7f0600f5;
        public static final int tt_forward_video=0x7f0600f6;
        public static final int tt_leftbackbutton_titlebar_photo_preview=0x7f0600f7;
        public static final int tt_leftbackicon_selector=0x7f0600f8;
        public static final int tt_leftbackicon_selector_for_dark=0x7f0600f9;
        public static final int tt_lefterbackicon_titlebar=0x7f0600fa;
        public static final int tt_lefterbackicon_titlebar_for_dark=0x7f0600fb;
        public static final int tt_lefterbackicon_titlebar_press=0x7f0600fc;
        public static final int tt_lefterbackicon_titlebar_press_for_dark=0x7f0600fd;
        public static final int tt_mute=0x7f0600fe;
        public static final int tt_new_pause_video=0x7f0600ff;
        public static final int tt_new_pause_video_press=0x7f060100;
        public static final int tt_new_play_video=0x7f060101;
        public static final int tt_normalscreen_loading=0x7f060102;
        public static final int tt_play_movebar_textpage=0x7f060103;
        public static final int tt_refreshing_video_textpage=0x7f060104;
        public static final int tt_refreshing_video_textpage_normal=0x7f060105;
        public static final int tt_refreshing_video_textpage_pressed=0x7f060106;
        public static final int tt_reward_countdown_bg=0x7f060107;
        public static final int tt_seek_progress=0x7f060108;
        public static final int tt_seek_thumb=0x7f060109;
        public static final int tt_seek_thumb_fullscreen=0x7f06010a;
        public static final int tt_seek_thumb_fullscreen_press=0x7f06010b;
        public static final int tt_seek_thumb_fullscreen_selector=0x7f06010c;
        public static final int tt_seek_thumb_normal=0x7f06010d;
        public static final int tt_seek_thumb_press=0x7f06010e;
        public static final int tt_shadow_btn_back=0x7f06010f;
        public static final int tt_shadow_btn_back_withoutnight=0x7f060110;
        public static final int tt_shadow_fullscreen_top=0x7f060111;
        public static final int tt_shadow_lefterback_titlebar=0x7f060112;
        public static final int tt_shadow_lefterback_titlebar_press=0x7f060113;
        public static final int tt_shadow_lefterback_titlebar_press_withoutnight=0x7f060114;
        public static final int tt_shadow_lefterback_titlebar_withoutnight=0x7f060115;
        public static final int tt_shrink_fullscreen=0x7f060116;
        public static final int tt_shrink_video=0x7f060117;
        public static final int tt_skip_text_bg=0x7f060118;
        public static final int tt_stop_movebar_textpage=0x7f060119;
        public static final int tt_titlebar_close_drawable=0x7f06011a;
        public static final int tt_titlebar_close_for_dark=0x7f06011b;
        public static final int tt_titlebar_close_press=0x7f06011c;
        public static final int tt_titlebar_close_press_for_dark=0x7f06011d;
        public static final int tt_titlebar_close_seletor=0x7f06011e;
        public static final int tt_titlebar_close_seletor_for_dark=0x7f06011f;
        public static final int tt_unmute=0x7f060120;
        public static final int tt_video_black_desc_gradient=0x7f060121;
        public static final int tt_video_close_drawable=0x7f060122;
        public static final int tt_video_loading_progress_bar=0x7f060123;
        public static final int tt_video_progress_drawable=0x7f060124;
        public static final int tt_video_traffic_continue_play_bg=0x7f060125;
        public static final int tt_white_lefterbackicon_titlebar=0x7f060126;
        public static final int tt_white_lefterbackicon_titlebar_press=0x7f060127;
        public static final int upsdk_btn_emphasis_normal_layer=0x7f060128;
        public static final int upsdk_cancel_bg=0x7f060129;
        public static final int upsdk_cancel_normal=0x7f06012a;
        public static final int upsdk_cancel_pressed_bg=0x7f06012b;
        public static final int upsdk_third_download_bg=0x7f06012c;
        public static final int upsdk_update_all_button=0x7f06012d;
        public static final int user_action_tip=0x7f06012e;
        public static final int wait=0x7f06012f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int alert_dialog_confirm_btn_padding=0x7f050002;
        public static final int alert_dialog_confirm_btn_text_size=0x7f050003;
        public static final int alert_dialog_confirm_corners=0x7f050004;
        public static final int alert_dialog_confirm_img_padding=0x7f050005;
        public static final int alert_dialog_confirm_margin=0x7f050006;
        public static final int alert_dialog_confirm_message_padding=0x7f050007;
        public static final int alert_dialog_confirm_message_text_size=0x7f050008;
        public static final int button_margin=0x7f050009;
        public static final int compat_button_inset_horizontal_material=0x7f05000a;
        public static final int compat_button_inset_vertical_material=0x7f05000b;
        public static final int compat_button_padding_horizontal_material=0x7f05000c;
        public static final int compat_button_padding_vertical_material=0x7f05000d;
        public static final int compat_control_corner_material=0x7f05000e;
        public static final int divisionline_height=0x7f05000f;
        public static final int emui_master_body_2=0x7f050010;
        public static final int emui_master_subtitle=0x7f050011;
        public static final int margin_l=0x7f050012;
        public static final int margin_m=0x7f050013;
        public static final int margin_xs=0x7f050014;
        public static final int notification_action_icon_size=0x7f050015;
        public static final int notification_action_text_size=0x7f050016;
        public static final int notification_big_circle_margin=0x7f050017;
        public static final int notification_content_margin_start=0x7f050018;
        public static final int notification_large_icon_height=0x7f050019;
        public static final int notification_large_icon_width=0x7f05001a;
        public static final int notification_main_column_padding_top=0x7f05001b;
        public static final int notification_media_narrow_margin=0x7f05001c;
        public static final int notification_right_icon_size=0x7f05001d;
        public static final int notification_right_side_padding_top=0x7f05001e;
        public static final int notification_small_icon_background_padding=0x7f05001f;
        public static final int notification_small_icon_size_as_large=0x7f050020;
        public static final int notification_subtext_size=0x7f050021;
        public static final int notification_top_pad=0x7f050022;
        public static final int notification_top_pad_large_text=0x7f050023;
        public static final int pciture_view_pager_margin=0x7f050024;
        public static final int picture_action_bar_button_margin=0x7f050025;
        public static final int picture_action_bar_height=0x7f050026;
        public static final int picture_action_bar_page_index_text_size=0x7f050027;
        public static final int picture_album_column_margin=0x7f050028;
        public static final int picture_album_item_title_height=0x7f050029;
        public static final int picture_album_text_margin=0x7f05002a;
        public static final int picture_album_title_text_size=0x7f05002b;
        public static final int picture_album_top_margin=0x7f05002c;
        public static final int picture_album_view_margin=0x7f05002d;
        public static final int picture_album_view_margin_bottom=0x7f05002e;
        public static final int picture_count_text_size=0x7f05002f;
        public static final int picture_loading_text_top_margin=0x7f050030;
        public static final int picture_pull_to_refresh_footer_height=0x7f050031;
        public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f050032;
        public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f050033;
        public static final int picture_pull_to_refresh_loading_text_size=0x7f050034;
        public static final int picture_reload_text_size=0x7f050035;
        public static final int picture_user_guide_margin=0x7f050036;
        public static final int readingMarginHeight=0x7f050037;
        public static final int readingMarginWidth=0x7f050038;
        public static final int reading_board_battery_border_width=0x7f050039;
        public static final int reading_default_text_size=0x7f05003a;
        public static final int reading_line_spacing=0x7f05003b;
        public static final int reading_max_text_size=0x7f05003c;
        public static final int reading_min_text_size=0x7f05003d;
        public static final int reading_paragraph_spacing=0x7f05003e;
        public static final int reading_status_margin_bottom=0x7f05003f;
        public static final int setting_height=0x7f050040;
        public static final int toolbar_padding_top=0x7f050041;
        public static final int tt_video_container_maxheight=0x7f050042;
        public static final int tt_video_container_minheight=0x7f050043;
        public static final int tt_video_cover_padding_horizon=0x7f050044;
        public static final int tt_video_cover_padding_vertical=0x7f050045;
    }
    public static final class color {
        public static final int alert_dialog_confirm_btn_left_color=0x7f040000;
        public static final int alert_dialog_confirm_btn_left_text_color=0x7f040001;
        public static final int alert_dialog_confirm_btn_right_color=0x7f040002;
        public static final int alert_dialog_confirm_btn_right_text_color=0x7f040003;
        public static final int alert_dialog_confirm_message_color=0x7f040004;
        public static final int alert_dialog_confirm_solid_color=0x7f040005;
        public static final int alert_dialog_confirm_stroke_color=0x7f040006;
        public static final int app_navigationbar_color=0x7f040007;
        public static final int appdownloader_detail_download_blue=0x7f040008;
        public static final int appdownloader_detail_download_blue_pressed=0x7f040009;
        public static final int appdownloader_detail_download_divider=0x7f04000a;
        public static final int appdownloader_detail_download_gray=0x7f04000b;
        public static final int appdownloader_detail_download_white=0x7f04000c;
        public static final int appdownloader_detail_download_white_pressed=0x7f04000d;
        public static final int appdownloader_notification_material_background_color=0x7f04000e;
        public static final int appdownloader_notification_title_color=0x7f04000f;
        public static final int appdownloader_s1=0x7f040010;
        public static final int appdownloader_s13=0x7f040011;
        public static final int appdownloader_s18=0x7f040012;
        public static final int appdownloader_s4=0x7f040013;
        public static final int appdownloader_s8=0x7f040014;
        public static final int bantouming_background=0x7f040015;
        public static final int black_color=0x7f040016;
        public static final int colorAccent=0x7f040017;
        public static final int colorPrimary=0x7f040018;
        public static final int colorPrimaryDark=0x7f040019;
        public static final int colorYellow=0x7f04001a;
        public static final int color_000000=0x7f04001b;
        public static final int color_1b1b1b=0x7f04001c;
        public static final int color_333333=0x7f04001d;
        public static final int color_666666=0x7f04001e;
        public static final int color_6c80b8=0x7f04001f;
        public static final int color_888888=0x7f040020;
        public static final int color_999999=0x7f040021;
        public static final int color_FF6400=0x7f040022;
        public static final int color_a5a5a5=0x7f040023;
        public static final int color_app_bg=0x7f040024;
        public static final int color_bfbfbf=0x7f040025;
        public static final int color_c08771=0x7f040026;
        public static final int color_d8d8d8=0x7f040027;
        public static final int color_dadada=0x7f040028;
        public static final int color_dddddd=0x7f040029;
        public static final int color_e0e0e0=0x7f04002a;
        public static final int color_e5e5e5=0x7f04002b;
        public static final int color_e6e6e6=0x7f04002c;
        public static final int color_f0f0f0=0x7f04002d;
        public static final int color_f1f1f1=0x7f04002e;
        public static final int color_f6f8fa=0x7f04002f;
        public static final int color_f7f7f7=0x7f040030;
        public static final int color_f8592d=0x7f040031;
        public static final int color_ff6300=0x7f040032;
        public static final int color_ff6500=0x7f040033;
        public static final int color_ff7100=0x7f040034;
        public static final int color_ff7e2a=0x7f040035;
        public static final int color_ff7f29=0x7f040036;
        public static final int color_ffc107=0x7f040037;
        public static final int color_ffe5d4=0x7f040038;
        public static final int color_fffaf5=0x7f040039;
        public static final int divisionbar_color=0x7f04003a;
        public static final int divisionline_color=0x7f04003b;
        public static final int edittexthint_color=0x7f04003c;
        public static final int emui_color_gray_1=0x7f04003d;
        public static final int emui_color_gray_10=0x7f04003e;
        public static final int emui_color_gray_7=0x7f04003f;
        public static final int notification_action_color_filter=0x7f040040;
        public static final int notification_icon_bg_color=0x7f040041;
        public static final int notification_material_background_media_default_color=0x7f040042;
        public static final int primary_text_default_material_dark=0x7f040043;
        public static final int progressbar=0x7f040044;
        public static final int read_bg_1=0x7f040045;
        public static final int read_bg_10=0x7f040046;
        public static final int read_bg_2=0x7f040047;
        public static final int read_bg_3=0x7f040048;
        public static final int read_bg_4=0x7f040049;
        public static final int read_bg_5=0x7f04004a;
        public static final int read_bg_6=0x7f04004b;
        public static final int read_bg_7=0x7f04004c;
        public static final int read_bg_8=0x7f04004d;
        public static final int read_bg_9=0x7f04004e;
        public static final int read_bg_default=0x7f04004f;
        public static final int read_dialog_bg=0x7f040050;
        public static final int read_dialog_button_select=0x7f040051;
        public static final int read_font_1=0x7f040052;
        public static final int read_font_10=0x7f040053;
        public static final int read_font_11=0x7f040054;
        public static final int read_font_2=0x7f040055;
        public static final int read_font_3=0x7f040056;
        public static final int read_font_4=0x7f040057;
        public static final int read_font_5=0x7f040058;
        public static final int read_font_6=0x7f040059;
        public static final int read_font_7=0x7f04005a;
        public static final int read_font_8=0x7f04005b;
        public static final int read_font_9=0x7f04005c;
        public static final int read_font_default=0x7f04005d;
        public static final int red_color=0x7f04005e;
        public static final int ripple_material_light=0x7f04005f;
        public static final int secondary_text_default_material_dark=0x7f040060;
        public static final int secondary_text_default_material_light=0x7f040061;
        public static final int touming_background=0x7f040062;
        public static final int translucent_background=0x7f040063;
        public static final int transparent_background=0x7f040064;
        public static final int tt_cancle_bg=0x7f040065;
        public static final int tt_divider=0x7f040066;
        public static final int tt_download_app_name=0x7f040067;
        public static final int tt_download_bar_background=0x7f040068;
        public static final int tt_download_bar_background_new=0x7f040069;
        public static final int tt_download_text_background=0x7f04006a;
        public static final int tt_draw_btn_back=0x7f04006b;
        public static final int tt_full_screen_skip_bg=0x7f04006c;
        public static final int tt_header_font=0x7f04006d;
        public static final int tt_heise3=0x7f04006e;
        public static final int tt_listview=0x7f04006f;
        public static final int tt_listview_press=0x7f040070;
        public static final int tt_rating_comment=0x7f040071;
        public static final int tt_rating_comment_vertical=0x7f040072;
        public static final int tt_rating_star=0x7f040073;
        public static final int tt_skip_red=0x7f040074;
        public static final int tt_ssxinbaise4=0x7f040075;
        public static final int tt_ssxinbaise4_press=0x7f040076;
        public static final int tt_ssxinheihui3=0x7f040077;
        public static final int tt_ssxinhongse1=0x7f040078;
        public static final int tt_ssxinmian1=0x7f040079;
        public static final int tt_ssxinmian11=0x7f04007a;
        public static final int tt_ssxinmian15=0x7f04007b;
        public static final int tt_ssxinmian6=0x7f04007c;
        public static final int tt_ssxinmian7=0x7f04007d;
        public static final int tt_ssxinmian8=0x7f04007e;
        public static final int tt_ssxinxian11=0x7f04007f;
        public static final int tt_ssxinxian11_selected=0x7f040080;
        public static final int tt_ssxinxian3=0x7f040081;
        public static final int tt_ssxinxian3_press=0x7f040082;
        public static final int tt_ssxinzi12=0x7f040083;
        public static final int tt_ssxinzi15=0x7f040084;
        public static final int tt_ssxinzi4=0x7f040085;
        public static final int tt_ssxinzi9=0x7f040086;
        public static final int tt_text_font=0x7f040087;
        public static final int tt_titlebar_background_dark=0x7f040088;
        public static final int tt_titlebar_background_ffffff=0x7f040089;
        public static final int tt_titlebar_background_light=0x7f04008a;
        public static final int tt_trans_black=0x7f04008b;
        public static final int tt_trans_half_black=0x7f04008c;
        public static final int tt_transparent=0x7f04008d;
        public static final int tt_video_player_text=0x7f04008e;
        public static final int tt_video_player_text_withoutnight=0x7f04008f;
        public static final int tt_video_playerbg_color=0x7f040090;
        public static final int tt_video_shadow_color=0x7f040091;
        public static final int tt_video_shaoow_color_fullscreen=0x7f040092;
        public static final int tt_video_time_color=0x7f040093;
        public static final int tt_video_traffic_tip_background_color=0x7f040094;
        public static final int tt_video_transparent=0x7f040095;
        public static final int tt_white=0x7f040096;
        public static final int upsdk_blue_text_007dff=0x7f040097;
        public static final int upsdk_category_button_select_pressed=0x7f040098;
        public static final int upsdk_white=0x7f040099;
        public static final int white_color=0x7f04009a;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f030000;
    }
    public static final class attr {
        public static final int arcProgressStyle=0x7f020000;
        public static final int arc_angle=0x7f020001;
        public static final int arc_bottom_text=0x7f020002;
        public static final int arc_bottom_text_color=0x7f020003;
        public static final int arc_bottom_text_size=0x7f020004;
        public static final int arc_circle_color=0x7f020005;
        public static final int arc_finished_color=0x7f020006;
        public static final int arc_max=0x7f020007;
        public static final int arc_progress=0x7f020008;
        public static final int arc_stroke_width=0x7f020009;
        public static final int arc_suffix_text=0x7f02000a;
        public static final int arc_suffix_text_padding=0x7f02000b;
        public static final int arc_suffix_text_size=0x7f02000c;
        public static final int arc_text_color=0x7f02000d;
        public static final int arc_text_size=0x7f02000e;
        public static final int arc_unfinished_color=0x7f02000f;
        public static final int bigCircleColor=0x7f020010;
        public static final int circleColor=0x7f020011;
        public static final int circleProgressStyle=0x7f020012;
        public static final int circle_finished_color=0x7f020013;
        public static final int circle_max=0x7f020014;
        public static final int circle_prefix_text=0x7f020015;
        public static final int circle_progress=0x7f020016;
        public static final int circle_suffix_text=0x7f020017;
        public static final int circle_text_color=0x7f020018;
        public static final int circle_text_size=0x7f020019;
        public static final int circle_unfinished_color=0x7f02001a;
        public static final int donutProgressStyle=0x7f02001b;
        public static final int donut_background_color=0x7f02001c;
        public static final int donut_circle_starting_degree=0x7f02001d;
        public static final int donut_finished_color=0x7f02001e;
        public static final int donut_finished_stroke_width=0x7f02001f;
        public static final int donut_inner_bottom_text=0x7f020020;
        public static final int donut_inner_bottom_text_color=0x7f020021;
        public static final int donut_inner_bottom_text_size=0x7f020022;
        public static final int donut_max=0x7f020023;
        public static final int donut_prefix_text=0x7f020024;
        public static final int donut_progress=0x7f020025;
        public static final int donut_suffix_text=0x7f020026;
        public static final int donut_text=0x7f020027;
        public static final int donut_text_color=0x7f020028;
        public static final int donut_text_size=0x7f020029;
        public static final int donut_unfinished_color=0x7f02002a;
        public static final int donut_unfinished_stroke_width=0x7f02002b;
        public static final int font=0x7f02002c;
        public static final int fontProviderAuthority=0x7f02002d;
        public static final int fontProviderCerts=0x7f02002e;
        public static final int fontProviderFetchStrategy=0x7f02002f;
        public static final int fontProviderFetchTimeout=0x7f020030;
        public static final int fontProviderPackage=0x7f020031;
        public static final int fontProviderQuery=0x7f020032;
        public static final int fontStyle=0x7f020033;
        public static final int fontWeight=0x7f020034;
        public static final int freezesAnimation=0x7f020035;
        public static final int gifSource=0x7f020036;
        public static final int isOpaque=0x7f020037;
        public static final int pstsDividerColor=0x7f020038;
        public static final int pstsDividerPadding=0x7f020039;
        public static final int pstsIndicatorColor=0x7f02003a;
        public static final int pstsIndicatorHeight=0x7f02003b;
        public static final int pstsScrollOffset=0x7f02003c;
        public static final int pstsShouldExpand=0x7f02003d;
        public static final int pstsTabBackground=0x7f02003e;
        public static final int pstsTabPaddingLeftRight=0x7f02003f;
        public static final int pstsTextAllCaps=0x7f020040;
        public static final int pstsUnderlineColor=0x7f020041;
        public static final int pstsUnderlineHeight=0x7f020042;
        public static final int radius=0x7f020043;
        public static final int ringColor=0x7f020044;
        public static final int riv_border_color=0x7f020045;
        public static final int riv_border_width=0x7f020046;
        public static final int riv_corner_radius=0x7f020047;
        public static final int riv_corner_radius_bottom_left=0x7f020048;
        public static final int riv_corner_radius_bottom_right=0x7f020049;
        public static final int riv_corner_radius_top_left=0x7f02004a;
        public static final int riv_corner_radius_top_right=0x7f02004b;
        public static final int riv_mutate_background=0x7f02004c;
        public static final int riv_oval=0x7f02004d;
        public static final int riv_tile_mode=0x7f02004e;
        public static final int riv_tile_mode_x=0x7f02004f;
        public static final int riv_tile_mode_y=0x7f020050;
        public static final int selectedTabTextColor=0x7f020051;
        public static final int strokeWidth=0x7f020052;
        public static final int textColor=0x7f020053;
        public static final int totalProgress=0x7f020054;
    }
    public static final class anim {
        public static final int activityout=0x7f010000;
        public static final int dialog_exit=0x7f010001;
        public static final int dialog_top_enter=0x7f010002;
        public static final int dialog_top_exit=0x7f010003;
        public static final int in_from_right=0x7f010004;
        public static final int out_to_left=0x7f010005;
        public static final int popuphide=0x7f010006;
        public static final int popupshow=0x7f010007;
        public static final int pull_arrow_down=0x7f010008;
        public static final int pull_arrow_up=0x7f010009;
        public static final int slide_from_bottom=0x7f01000a;
        public static final int slide_out_bottom=0x7f01000b;
        public static final int tt_dislike_animation_dismiss=0x7f01000c;
        public static final int tt_dislike_animation_show=0x7f01000d;
        public static final int update_loading_progressbar_anim=0x7f01000e;
        public static final int zoomin_left=0x7f01000f;
        public static final int zoomin_right=0x7f010010;
        public static final int zoomout_left=0x7f010011;
        public static final int zoomout_right=0x7f010012;
    }
}
