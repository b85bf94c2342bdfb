package com.dalbetia.book;

public final class R {
    public static final class xml {
		public static final int file_paths = 0x7f0e0000;
		public static final int gdt_file_path = 0x7f0e0001;
		public static final int network_config = 0x7f0e0002;
    };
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
    };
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

    };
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

    };
}
