package com.zalletec.albc.plugin;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int actualImageScaleType = 0x7f030029;

    public static int actualImageUri = 0x7f03002a;

    public static int backgroundImage = 0x7f03003c;

    public static int barrierAllowsGoneWidgets = 0x7f030042;

    public static int barrierDirection = 0x7f030043;

    public static int chainUseRtl = 0x7f030070;

    public static int constraintSet = 0x7f0300a5;

    public static int constraint_referenced_ids = 0x7f0300a6;

    public static int content = 0x7f0300a7;

    public static int emptyVisibility = 0x7f0300d8;

    public static int fadeDuration = 0x7f0300ec;

    public static int failureImage = 0x7f0300ed;

    public static int failureImageScaleType = 0x7f0300ee;

    public static int font = 0x7f0300f6;

    public static int fontProviderAuthority = 0x7f0300f8;

    public static int fontProviderCerts = 0x7f0300f9;

    public static int fontProviderFetchStrategy = 0x7f0300fa;

    public static int fontProviderFetchTimeout = 0x7f0300fb;

    public static int fontProviderPackage = 0x7f0300fc;

    public static int fontProviderQuery = 0x7f0300fd;

    public static int fontStyle = 0x7f0300ff;

    public static int fontWeight = 0x7f030101;

    public static int layout_constrainedHeight = 0x7f030140;

    public static int layout_constrainedWidth = 0x7f030141;

    public static int layout_constraintBaseline_creator = 0x7f030142;

    public static int layout_constraintBaseline_toBaselineOf = 0x7f030143;

    public static int layout_constraintBottom_creator = 0x7f030144;

    public static int layout_constraintBottom_toBottomOf = 0x7f030145;

    public static int layout_constraintBottom_toTopOf = 0x7f030146;

    public static int layout_constraintCircle = 0x7f030147;

    public static int layout_constraintCircleAngle = 0x7f030148;

    public static int layout_constraintCircleRadius = 0x7f030149;

    public static int layout_constraintDimensionRatio = 0x7f03014a;

    public static int layout_constraintEnd_toEndOf = 0x7f03014b;

    public static int layout_constraintEnd_toStartOf = 0x7f03014c;

    public static int layout_constraintGuide_begin = 0x7f03014d;

    public static int layout_constraintGuide_end = 0x7f03014e;

    public static int layout_constraintGuide_percent = 0x7f03014f;

    public static int layout_constraintHeight_default = 0x7f030150;

    public static int layout_constraintHeight_max = 0x7f030151;

    public static int layout_constraintHeight_min = 0x7f030152;

    public static int layout_constraintHeight_percent = 0x7f030153;

    public static int layout_constraintHorizontal_bias = 0x7f030154;

    public static int layout_constraintHorizontal_chainStyle = 0x7f030155;

    public static int layout_constraintHorizontal_weight = 0x7f030156;

    public static int layout_constraintLeft_creator = 0x7f030157;

    public static int layout_constraintLeft_toLeftOf = 0x7f030158;

    public static int layout_constraintLeft_toRightOf = 0x7f030159;

    public static int layout_constraintRight_creator = 0x7f03015a;

    public static int layout_constraintRight_toLeftOf = 0x7f03015b;

    public static int layout_constraintRight_toRightOf = 0x7f03015c;

    public static int layout_constraintStart_toEndOf = 0x7f03015d;

    public static int layout_constraintStart_toStartOf = 0x7f03015e;

    public static int layout_constraintTop_creator = 0x7f03015f;

    public static int layout_constraintTop_toBottomOf = 0x7f030160;

    public static int layout_constraintTop_toTopOf = 0x7f030161;

    public static int layout_constraintVertical_bias = 0x7f030162;

    public static int layout_constraintVertical_chainStyle = 0x7f030163;

    public static int layout_constraintVertical_weight = 0x7f030164;

    public static int layout_constraintWidth_default = 0x7f030165;

    public static int layout_constraintWidth_max = 0x7f030166;

    public static int layout_constraintWidth_min = 0x7f030167;

    public static int layout_constraintWidth_percent = 0x7f030168;

    public static int layout_editor_absoluteX = 0x7f03016a;

    public static int layout_editor_absoluteY = 0x7f03016b;

    public static int layout_goneMarginBottom = 0x7f03016c;

    public static int layout_goneMarginEnd = 0x7f03016d;

    public static int layout_goneMarginLeft = 0x7f03016e;

    public static int layout_goneMarginRight = 0x7f03016f;

    public static int layout_goneMarginStart = 0x7f030170;

    public static int layout_goneMarginTop = 0x7f030171;

    public static int layout_optimizationLevel = 0x7f030174;

    public static int overlayImage = 0x7f0301a2;

    public static int placeholderImage = 0x7f0301af;

    public static int placeholderImageScaleType = 0x7f0301b0;

    public static int pressedStateOverlayImage = 0x7f0301b6;

    public static int progressBarAutoRotateInterval = 0x7f0301b8;

    public static int progressBarImage = 0x7f0301b9;

    public static int progressBarImageScaleType = 0x7f0301ba;

    public static int retryImage = 0x7f0301c5;

    public static int retryImageScaleType = 0x7f0301c6;

    public static int roundAsCircle = 0x7f0301c9;

    public static int roundBottomLeft = 0x7f0301cb;

    public static int roundBottomRight = 0x7f0301cc;

    public static int roundTopLeft = 0x7f0301cf;

    public static int roundTopRight = 0x7f0301d0;

    public static int roundWithOverlayColor = 0x7f0301d2;

    public static int roundedCornerRadius = 0x7f0301d3;

    public static int roundingBorderColor = 0x7f0301d4;

    public static int roundingBorderPadding = 0x7f0301d5;

    public static int roundingBorderWidth = 0x7f0301d6;

    public static int sb_handlerColor = 0x7f0301e0;

    public static int sb_horizontal = 0x7f0301e1;

    public static int sb_indicatorColor = 0x7f0301e2;

    public static int sb_indicatorTextColor = 0x7f0301e3;

    public static int viewAspectRatio = 0x7f030283;
  }

  public static final class bool {
    private bool() {}

    public static int abc_action_bar_embed_tabs = 0x7f040000;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 0x7f050088;

    public static int notification_icon_bg_color = 0x7f050089;

    public static int primary_text_default_material_dark = 0x7f050090;

    public static int ripple_material_light = 0x7f050095;

    public static int secondary_text_default_material_dark = 0x7f050096;

    public static int secondary_text_default_material_light = 0x7f050097;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 0x7f060054;

    public static int compat_button_inset_vertical_material = 0x7f060055;

    public static int compat_button_padding_horizontal_material = 0x7f060056;

    public static int compat_button_padding_vertical_material = 0x7f060057;

    public static int compat_control_corner_material = 0x7f060058;

    public static int notification_action_icon_size = 0x7f0600ce;

    public static int notification_action_text_size = 0x7f0600cf;

    public static int notification_big_circle_margin = 0x7f0600d0;

    public static int notification_content_margin_start = 0x7f0600d1;

    public static int notification_large_icon_height = 0x7f0600d2;

    public static int notification_large_icon_width = 0x7f0600d3;

    public static int notification_main_column_padding_top = 0x7f0600d4;

    public static int notification_media_narrow_margin = 0x7f0600d5;

    public static int notification_right_icon_size = 0x7f0600d6;

    public static int notification_right_side_padding_top = 0x7f0600d7;

    public static int notification_small_icon_background_padding = 0x7f0600d8;

    public static int notification_small_icon_size_as_large = 0x7f0600d9;

    public static int notification_subtext_size = 0x7f0600da;

    public static int notification_top_pad = 0x7f0600db;

    public static int notification_top_pad_large_text = 0x7f0600dc;
  }

  public static final class drawable {
    private drawable() {}

    public static int default_scroll_handle_bottom = 0x7f0700c1;

    public static int default_scroll_handle_left = 0x7f0700c2;

    public static int default_scroll_handle_right = 0x7f0700c3;

    public static int default_scroll_handle_top = 0x7f0700c4;

    public static int horn = 0x7f0700cb;

    public static int notification_action_background = 0x7f0700e6;

    public static int notification_bg = 0x7f0700e7;

    public static int notification_bg_low = 0x7f0700e8;

    public static int notification_bg_low_normal = 0x7f0700e9;

    public static int notification_bg_low_pressed = 0x7f0700ea;

    public static int notification_bg_normal = 0x7f0700eb;

    public static int notification_bg_normal_pressed = 0x7f0700ec;

    public static int notification_icon_background = 0x7f0700ed;

    public static int notification_template_icon_bg = 0x7f0700ef;

    public static int notification_template_icon_low_bg = 0x7f0700f0;

    public static int notification_tile_bg = 0x7f0700f1;

    public static int notify_panel_notification_icon_bg = 0x7f0700f2;

    public static int pdf_close = 0x7f0700f5;

    public static int pdf_share = 0x7f0700f6;

    public static int pdf_top = 0x7f0700f7;
  }

  public static final class id {
    private id() {}

    public static int action_container = 0x7f08002e;

    public static int action_divider = 0x7f080030;

    public static int action_image = 0x7f080031;

    public static int action_text = 0x7f080037;

    public static int actions = 0x7f080039;

    public static int activity_main = 0x7f08003b;

    public static int async = 0x7f08004a;

    public static int blocking = 0x7f080052;

    public static int bottom = 0x7f080053;

    public static int bttomlay = 0x7f08005e;

    public static int center = 0x7f08006b;

    public static int centerCrop = 0x7f08006c;

    public static int centerInside = 0x7f08006d;

    public static int chronometer = 0x7f080078;

    public static int end = 0x7f0800c4;

    public static int fitCenter = 0x7f0800d2;

    public static int fitEnd = 0x7f0800d3;

    public static int fitStart = 0x7f0800d4;

    public static int fitXY = 0x7f0800d5;

    public static int focusCrop = 0x7f0800d7;

    public static int forever = 0x7f0800d9;

    public static int gone = 0x7f0800e0;

    public static int icon = 0x7f0800ea;

    public static int icon_group = 0x7f0800eb;

    public static int info = 0x7f0800fb;

    public static int invisible = 0x7f0800fc;

    public static int italic = 0x7f0800fd;

    public static int left = 0x7f080108;

    public static int line1 = 0x7f08010a;

    public static int line3 = 0x7f08010b;

    public static int none = 0x7f08012a;

    public static int normal = 0x7f08012b;

    public static int notification_background = 0x7f08012c;

    public static int notification_main_column = 0x7f08012d;

    public static int notification_main_column_container = 0x7f08012e;

    public static int packed = 0x7f080132;

    public static int pageTv = 0x7f080133;

    public static int pageTv1 = 0x7f080134;

    public static int parent = 0x7f080137;

    public static int pdfBackBtn = 0x7f08013b;

    public static int pdfShare = 0x7f08013c;

    public static int pdfTitle = 0x7f08013d;

    public static int pdfTopBtn = 0x7f08013e;

    public static int pdfView = 0x7f08013f;

    public static int percent = 0x7f080140;

    public static int right = 0x7f080164;

    public static int right_icon = 0x7f080166;

    public static int right_side = 0x7f080167;

    public static int spread = 0x7f08019e;

    public static int spread_inside = 0x7f08019f;

    public static int start = 0x7f0801a4;

    public static int text = 0x7f0801c3;

    public static int text2 = 0x7f0801c4;

    public static int time = 0x7f0801d3;

    public static int title = 0x7f0801d4;

    public static int top = 0x7f0801d9;

    public static int wrap = 0x7f08020e;
  }

  public static final class integer {
    private integer() {}

    public static int cancel_button_image_alpha = 0x7f090004;

    public static int status_bar_notification_info_maxnum = 0x7f09000e;
  }

  public static final class layout {
    private layout() {}

    public static int activity_pdf = 0x7f0b001d;

    public static int notification_action = 0x7f0b0066;

    public static int notification_action_tombstone = 0x7f0b0067;

    public static int notification_template_custom_big = 0x7f0b0068;

    public static int notification_template_icon_group = 0x7f0b0069;

    public static int notification_template_part_chronometer = 0x7f0b006a;

    public static int notification_template_part_time = 0x7f0b006b;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 0x7f0e0167;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 0x7f0f012e;

    public static int TextAppearance_Compat_Notification_Info = 0x7f0f012f;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f0f0130;

    public static int TextAppearance_Compat_Notification_Time = 0x7f0f0131;

    public static int TextAppearance_Compat_Notification_Title = 0x7f0f0132;

    public static int Widget_Compat_NotificationActionContainer = 0x7f0f01e1;

    public static int Widget_Compat_NotificationActionText = 0x7f0f01e2;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ConstraintLayout_Layout = {
        0x010100c4, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140,
        0x7f030042, 0x7f030043, 0x7f030070, 0x7f0300a5, 0x7f0300a6,
        0x7f030140, 0x7f030141, 0x7f030142, 0x7f030143, 0x7f030144,
        0x7f030145, 0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149,
        0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f03014d, 0x7f03014e,
        0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153,
        0x7f030154, 0x7f030155, 0x7f030156, 0x7f030157, 0x7f030158,
        0x7f030159, 0x7f03015a, 0x7f03015b, 0x7f03015c, 0x7f03015d,
        0x7f03015e, 0x7f03015f, 0x7f030160, 0x7f030161, 0x7f030162,
        0x7f030163, 0x7f030164, 0x7f030165, 0x7f030166, 0x7f030167,
        0x7f030168, 0x7f03016a, 0x7f03016b, 0x7f03016c, 0x7f03016d,
        0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f030174
    };

    public static int ConstraintLayout_Layout_android_maxHeight = 0x00000002;

    public static int ConstraintLayout_Layout_android_maxWidth = 0x00000001;

    public static int ConstraintLayout_Layout_android_minHeight = 0x00000004;

    public static int ConstraintLayout_Layout_android_minWidth = 0x00000003;

    public static int ConstraintLayout_Layout_android_orientation = 0x00000000;

    public static int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x00000005;

    public static int ConstraintLayout_Layout_barrierDirection = 0x00000006;

    public static int ConstraintLayout_Layout_chainUseRtl = 0x00000007;

    public static int ConstraintLayout_Layout_constraintSet = 0x00000008;

    public static int ConstraintLayout_Layout_constraint_referenced_ids = 0x00000009;

    public static int ConstraintLayout_Layout_layout_constrainedHeight = 0x0000000a;

    public static int ConstraintLayout_Layout_layout_constrainedWidth = 0x0000000b;

    public static int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x0000000c;

    public static int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x0000000d;

    public static int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x0000000e;

    public static int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x0000000f;

    public static int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x00000010;

    public static int ConstraintLayout_Layout_layout_constraintCircle = 0x00000011;

    public static int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00000012;

    public static int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00000013;

    public static int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00000014;

    public static int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00000015;

    public static int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00000016;

    public static int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00000017;

    public static int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00000018;

    public static int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00000019;

    public static int ConstraintLayout_Layout_layout_constraintHeight_default = 0x0000001a;

    public static int ConstraintLayout_Layout_layout_constraintHeight_max = 0x0000001b;

    public static int ConstraintLayout_Layout_layout_constraintHeight_min = 0x0000001c;

    public static int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x0000001d;

    public static int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x0000001e;

    public static int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x0000001f;

    public static int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00000020;

    public static int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x00000021;

    public static int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00000022;

    public static int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00000023;

    public static int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00000024;

    public static int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00000025;

    public static int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00000026;

    public static int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00000027;

    public static int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00000028;

    public static int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00000029;

    public static int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x0000002a;

    public static int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x0000002b;

    public static int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x0000002c;

    public static int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x0000002d;

    public static int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x0000002e;

    public static int ConstraintLayout_Layout_layout_constraintWidth_default = 0x0000002f;

    public static int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00000030;

    public static int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00000031;

    public static int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00000032;

    public static int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00000033;

    public static int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00000034;

    public static int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00000035;

    public static int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00000036;

    public static int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00000037;

    public static int ConstraintLayout_Layout_layout_goneMarginRight = 0x00000038;

    public static int ConstraintLayout_Layout_layout_goneMarginStart = 0x00000039;

    public static int ConstraintLayout_Layout_layout_goneMarginTop = 0x0000003a;

    public static int ConstraintLayout_Layout_layout_optimizationLevel = 0x0000003b;

    public static int[] ConstraintLayout_placeholder = {
        0x7f0300a7, 0x7f0300d8
    };

    public static int ConstraintLayout_placeholder_content = 0x00000000;

    public static int ConstraintLayout_placeholder_emptyVisibility = 0x00000001;

    public static int[] ConstraintSet = {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5,
        0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f,
        0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320,
        0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6,
        0x010103fa, 0x01010440, 0x7f030042, 0x7f030043, 0x7f030070,
        0x7f0300a6, 0x7f030140, 0x7f030141, 0x7f030142, 0x7f030143,
        0x7f030144, 0x7f030145, 0x7f030146, 0x7f030147, 0x7f030148,
        0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f03014d,
        0x7f03014e, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030152,
        0x7f030153, 0x7f030154, 0x7f030155, 0x7f030156, 0x7f030157,
        0x7f030158, 0x7f030159, 0x7f03015a, 0x7f03015b, 0x7f03015c,
        0x7f03015d, 0x7f03015e, 0x7f03015f, 0x7f030160, 0x7f030161,
        0x7f030162, 0x7f030163, 0x7f030164, 0x7f030165, 0x7f030166,
        0x7f030167, 0x7f030168, 0x7f03016a, 0x7f03016b, 0x7f03016c,
        0x7f03016d, 0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171
    };

    public static int ConstraintSet_android_alpha = 0x0000000d;

    public static int ConstraintSet_android_elevation = 0x0000001a;

    public static int ConstraintSet_android_id = 0x00000001;

    public static int ConstraintSet_android_layout_height = 0x00000004;

    public static int ConstraintSet_android_layout_marginBottom = 0x00000008;

    public static int ConstraintSet_android_layout_marginEnd = 0x00000018;

    public static int ConstraintSet_android_layout_marginLeft = 0x00000005;

    public static int ConstraintSet_android_layout_marginRight = 0x00000007;

    public static int ConstraintSet_android_layout_marginStart = 0x00000017;

    public static int ConstraintSet_android_layout_marginTop = 0x00000006;

    public static int ConstraintSet_android_layout_width = 0x00000003;

    public static int ConstraintSet_android_maxHeight = 0x0000000a;

    public static int ConstraintSet_android_maxWidth = 0x00000009;

    public static int ConstraintSet_android_minHeight = 0x0000000c;

    public static int ConstraintSet_android_minWidth = 0x0000000b;

    public static int ConstraintSet_android_orientation = 0x00000000;

    public static int ConstraintSet_android_rotation = 0x00000014;

    public static int ConstraintSet_android_rotationX = 0x00000015;

    public static int ConstraintSet_android_rotationY = 0x00000016;

    public static int ConstraintSet_android_scaleX = 0x00000012;

    public static int ConstraintSet_android_scaleY = 0x00000013;

    public static int ConstraintSet_android_transformPivotX = 0x0000000e;

    public static int ConstraintSet_android_transformPivotY = 0x0000000f;

    public static int ConstraintSet_android_translationX = 0x00000010;

    public static int ConstraintSet_android_translationY = 0x00000011;

    public static int ConstraintSet_android_translationZ = 0x00000019;

    public static int ConstraintSet_android_visibility = 0x00000002;

    public static int ConstraintSet_barrierAllowsGoneWidgets = 0x0000001b;

    public static int ConstraintSet_barrierDirection = 0x0000001c;

    public static int ConstraintSet_chainUseRtl = 0x0000001d;

    public static int ConstraintSet_constraint_referenced_ids = 0x0000001e;

    public static int ConstraintSet_layout_constrainedHeight = 0x0000001f;

    public static int ConstraintSet_layout_constrainedWidth = 0x00000020;

    public static int ConstraintSet_layout_constraintBaseline_creator = 0x00000021;

    public static int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00000022;

    public static int ConstraintSet_layout_constraintBottom_creator = 0x00000023;

    public static int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00000024;

    public static int ConstraintSet_layout_constraintBottom_toTopOf = 0x00000025;

    public static int ConstraintSet_layout_constraintCircle = 0x00000026;

    public static int ConstraintSet_layout_constraintCircleAngle = 0x00000027;

    public static int ConstraintSet_layout_constraintCircleRadius = 0x00000028;

    public static int ConstraintSet_layout_constraintDimensionRatio = 0x00000029;

    public static int ConstraintSet_layout_constraintEnd_toEndOf = 0x0000002a;

    public static int ConstraintSet_layout_constraintEnd_toStartOf = 0x0000002b;

    public static int ConstraintSet_layout_constraintGuide_begin = 0x0000002c;

    public static int ConstraintSet_layout_constraintGuide_end = 0x0000002d;

    public static int ConstraintSet_layout_constraintGuide_percent = 0x0000002e;

    public static int ConstraintSet_layout_constraintHeight_default = 0x0000002f;

    public static int ConstraintSet_layout_constraintHeight_max = 0x00000030;

    public static int ConstraintSet_layout_constraintHeight_min = 0x00000031;

    public static int ConstraintSet_layout_constraintHeight_percent = 0x00000032;

    public static int ConstraintSet_layout_constraintHorizontal_bias = 0x00000033;

    public static int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00000034;

    public static int ConstraintSet_layout_constraintHorizontal_weight = 0x00000035;

    public static int ConstraintSet_layout_constraintLeft_creator = 0x00000036;

    public static int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00000037;

    public static int ConstraintSet_layout_constraintLeft_toRightOf = 0x00000038;

    public static int ConstraintSet_layout_constraintRight_creator = 0x00000039;

    public static int ConstraintSet_layout_constraintRight_toLeftOf = 0x0000003a;

    public static int ConstraintSet_layout_constraintRight_toRightOf = 0x0000003b;

    public static int ConstraintSet_layout_constraintStart_toEndOf = 0x0000003c;

    public static int ConstraintSet_layout_constraintStart_toStartOf = 0x0000003d;

    public static int ConstraintSet_layout_constraintTop_creator = 0x0000003e;

    public static int ConstraintSet_layout_constraintTop_toBottomOf = 0x0000003f;

    public static int ConstraintSet_layout_constraintTop_toTopOf = 0x00000040;

    public static int ConstraintSet_layout_constraintVertical_bias = 0x00000041;

    public static int ConstraintSet_layout_constraintVertical_chainStyle = 0x00000042;

    public static int ConstraintSet_layout_constraintVertical_weight = 0x00000043;

    public static int ConstraintSet_layout_constraintWidth_default = 0x00000044;

    public static int ConstraintSet_layout_constraintWidth_max = 0x00000045;

    public static int ConstraintSet_layout_constraintWidth_min = 0x00000046;

    public static int ConstraintSet_layout_constraintWidth_percent = 0x00000047;

    public static int ConstraintSet_layout_editor_absoluteX = 0x00000048;

    public static int ConstraintSet_layout_editor_absoluteY = 0x00000049;

    public static int ConstraintSet_layout_goneMarginBottom = 0x0000004a;

    public static int ConstraintSet_layout_goneMarginEnd = 0x0000004b;

    public static int ConstraintSet_layout_goneMarginLeft = 0x0000004c;

    public static int ConstraintSet_layout_goneMarginRight = 0x0000004d;

    public static int ConstraintSet_layout_goneMarginStart = 0x0000004e;

    public static int ConstraintSet_layout_goneMarginTop = 0x0000004f;

    public static int[] FontFamily = {
        0x7f0300f8, 0x7f0300f9, 0x7f0300fa, 0x7f0300fb,
        0x7f0300fc, 0x7f0300fd, 0x7f0300fe
    };

    public static int[] FontFamilyFont = {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
        0x01010570, 0x7f0300f6, 0x7f0300ff, 0x7f030100,
        0x7f030101, 0x7f030271
    };

    public static int FontFamilyFont_android_font = 0x00000000;

    public static int FontFamilyFont_android_fontStyle = 0x00000002;

    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static int FontFamilyFont_android_fontWeight = 0x00000001;

    public static int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static int FontFamilyFont_font = 0x00000005;

    public static int FontFamilyFont_fontStyle = 0x00000006;

    public static int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static int FontFamilyFont_fontWeight = 0x00000008;

    public static int FontFamilyFont_ttcIndex = 0x00000009;

    public static int FontFamily_fontProviderAuthority = 0x00000000;

    public static int FontFamily_fontProviderCerts = 0x00000001;

    public static int FontFamily_fontProviderFetchStrategy = 0x00000002;

    public static int FontFamily_fontProviderFetchTimeout = 0x00000003;

    public static int FontFamily_fontProviderPackage = 0x00000004;

    public static int FontFamily_fontProviderQuery = 0x00000005;

    public static int FontFamily_fontProviderSystemFontFamily = 0x00000006;

    public static int[] GenericDraweeHierarchy = {
        0x7f030029, 0x7f03003c, 0x7f0300ec, 0x7f0300ed,
        0x7f0300ee, 0x7f0301a2, 0x7f0301af, 0x7f0301b0,
        0x7f0301b6, 0x7f0301b8, 0x7f0301b9, 0x7f0301ba,
        0x7f0301c5, 0x7f0301c6, 0x7f0301c9, 0x7f0301ca,
        0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce,
        0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2,
        0x7f0301d3, 0x7f0301d4, 0x7f0301d5, 0x7f0301d6,
        0x7f030283
    };

    public static int GenericDraweeHierarchy_actualImageScaleType = 0x00000000;

    public static int GenericDraweeHierarchy_backgroundImage = 0x00000001;

    public static int GenericDraweeHierarchy_fadeDuration = 0x00000002;

    public static int GenericDraweeHierarchy_failureImage = 0x00000003;

    public static int GenericDraweeHierarchy_failureImageScaleType = 0x00000004;

    public static int GenericDraweeHierarchy_overlayImage = 0x00000005;

    public static int GenericDraweeHierarchy_placeholderImage = 0x00000006;

    public static int GenericDraweeHierarchy_placeholderImageScaleType = 0x00000007;

    public static int GenericDraweeHierarchy_pressedStateOverlayImage = 0x00000008;

    public static int GenericDraweeHierarchy_progressBarAutoRotateInterval = 0x00000009;

    public static int GenericDraweeHierarchy_progressBarImage = 0x0000000a;

    public static int GenericDraweeHierarchy_progressBarImageScaleType = 0x0000000b;

    public static int GenericDraweeHierarchy_retryImage = 0x0000000c;

    public static int GenericDraweeHierarchy_retryImageScaleType = 0x0000000d;

    public static int GenericDraweeHierarchy_roundAsCircle = 0x0000000e;

    public static int GenericDraweeHierarchy_roundBottomEnd = 0x0000000f;

    public static int GenericDraweeHierarchy_roundBottomLeft = 0x00000010;

    public static int GenericDraweeHierarchy_roundBottomRight = 0x00000011;

    public static int GenericDraweeHierarchy_roundBottomStart = 0x00000012;

    public static int GenericDraweeHierarchy_roundTopEnd = 0x00000013;

    public static int GenericDraweeHierarchy_roundTopLeft = 0x00000014;

    public static int GenericDraweeHierarchy_roundTopRight = 0x00000015;

    public static int GenericDraweeHierarchy_roundTopStart = 0x00000016;

    public static int GenericDraweeHierarchy_roundWithOverlayColor = 0x00000017;

    public static int GenericDraweeHierarchy_roundedCornerRadius = 0x00000018;

    public static int GenericDraweeHierarchy_roundingBorderColor = 0x00000019;

    public static int GenericDraweeHierarchy_roundingBorderPadding = 0x0000001a;

    public static int GenericDraweeHierarchy_roundingBorderWidth = 0x0000001b;

    public static int GenericDraweeHierarchy_viewAspectRatio = 0x0000001c;

    public static int[] LinearConstraintLayout = {
        0x010100c4
    };

    public static int LinearConstraintLayout_android_orientation = 0x00000000;

    public static int[] ScrollBar = {
        0x7f0301e0, 0x7f0301e1, 0x7f0301e2, 0x7f0301e3
    };

    public static int ScrollBar_sb_handlerColor = 0x00000000;

    public static int ScrollBar_sb_horizontal = 0x00000001;

    public static int ScrollBar_sb_indicatorColor = 0x00000002;

    public static int ScrollBar_sb_indicatorTextColor = 0x00000003;

    public static int[] SimpleDraweeView = {
        0x7f030028, 0x7f03002a, 0x7f03003c, 0x7f0300ec,
        0x7f0300ed, 0x7f0300ee, 0x7f0301a2, 0x7f0301af,
        0x7f0301b0, 0x7f0301b6, 0x7f0301b8, 0x7f0301b9,
        0x7f0301ba, 0x7f0301c5, 0x7f0301c6, 0x7f0301c9,
        0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd,
        0x7f0301ce, 0x7f0301cf, 0x7f0301d0, 0x7f0301d1,
        0x7f0301d2, 0x7f0301d3, 0x7f0301d4, 0x7f0301d5,
        0x7f0301d6, 0x7f030283
    };

    public static int SimpleDraweeView_actualImageResource = 0x00000000;

    public static int SimpleDraweeView_actualImageUri = 0x00000001;

    public static int SimpleDraweeView_backgroundImage = 0x00000002;

    public static int SimpleDraweeView_fadeDuration = 0x00000003;

    public static int SimpleDraweeView_failureImage = 0x00000004;

    public static int SimpleDraweeView_failureImageScaleType = 0x00000005;

    public static int SimpleDraweeView_overlayImage = 0x00000006;

    public static int SimpleDraweeView_placeholderImage = 0x00000007;

    public static int SimpleDraweeView_placeholderImageScaleType = 0x00000008;

    public static int SimpleDraweeView_pressedStateOverlayImage = 0x00000009;

    public static int SimpleDraweeView_progressBarAutoRotateInterval = 0x0000000a;

    public static int SimpleDraweeView_progressBarImage = 0x0000000b;

    public static int SimpleDraweeView_progressBarImageScaleType = 0x0000000c;

    public static int SimpleDraweeView_retryImage = 0x0000000d;

    public static int SimpleDraweeView_retryImageScaleType = 0x0000000e;

    public static int SimpleDraweeView_roundAsCircle = 0x0000000f;

    public static int SimpleDraweeView_roundBottomEnd = 0x00000010;

    public static int SimpleDraweeView_roundBottomLeft = 0x00000011;

    public static int SimpleDraweeView_roundBottomRight = 0x00000012;

    public static int SimpleDraweeView_roundBottomStart = 0x00000013;

    public static int SimpleDraweeView_roundTopEnd = 0x00000014;

    public static int SimpleDraweeView_roundTopLeft = 0x00000015;

    public static int SimpleDraweeView_roundTopRight = 0x00000016;

    public static int SimpleDraweeView_roundTopStart = 0x00000017;

    public static int SimpleDraweeView_roundWithOverlayColor = 0x00000018;

    public static int SimpleDraweeView_roundedCornerRadius = 0x00000019;

    public static int SimpleDraweeView_roundingBorderColor = 0x0000001a;

    public static int SimpleDraweeView_roundingBorderPadding = 0x0000001b;

    public static int SimpleDraweeView_roundingBorderWidth = 0x0000001c;

    public static int SimpleDraweeView_viewAspectRatio = 0x0000001d;
  }
}
