/*
 * Holds the integer ids of the app's mipmap image resources, one public static final int per
 * image, for Android APIs that take a resource id instead of a file path. Each value follows the
 * standard packed Android resource id layout: the top byte is the package, the next byte is the
 * resource type, and the low sixteen bits are the entry index. The class has no state and no
 * methods, so callers only read its constants.
 */
package com.velratix.charging_assistant;

/**
 * The class is final and has a private constructor, so it serves only as a namespace for
 * constants. Every field is a compile-time constant, so javac inlines its value into each class
 * that reads it. A changed value therefore takes effect only once those reading classes are
 * recompiled as well.
 */
public final class R$mipmap {
  /**
   * For example, 0x7f0d0027 splits into package byte 0x7f, type byte 0x0d and entry index 0x0027,
   * which is 39. Every id in this class shares the type byte 0x0d.
   */
  public static final int common_action_button_blue_shadow = 0x7f0d0027;

  public static final int common_action_button_orange_shadow = 0x7f0d0028;

  public static final int common_action_button_red_shadow = 0x7f0d0029;

  public static final int common_back_icon = 0x7f0d002a;

  public static final int common_back_white = 0x7f0d002b;

  public static final int common_cleam_complete_img = 0x7f0d002c;

  public static final int common_cleam_complete_star = 0x7f0d002d;

  /**
   * The entry index jumps here from 0x002d to 0x0030. Ids in this class are therefore not always
   * consecutive, and code must not get one by adding an offset to a neighbouring constant.
   */
  public static final int common_loading_bg = 0x7f0d0030;

  public static final int common_loading_fire = 0x7f0d0031;

  public static final int common_loading_planet = 0x7f0d0032;

  public static final int common_loading_rocket = 0x7f0d0033;

  public static final int common_no_data_img = 0x7f0d0034;

  public static final int feed_ad_close_btn = 0x7f0d0044;

  /**
   * The two launcher icons sit at adjacent entries 0x59 and 0x5a (89 and 90). Choose between them
   * by field name rather than by adding 1, because the next constant jumps to 0x6c.
   */
  public static final int ic_launcher = 0x7f0d0059;

  public static final int ic_launcher_round = 0x7f0d005a;

  public static final int ic_scan_dialog_close = 0x7f0d006c;

  public static final int ic_scan_permission = 0x7f0d0072;

  public static final int icon_ad_close = 0x7f0d007c;

  public static final int icon_close_gray = 0x7f0d0080;

  public static final int icon_huyi_lottery_video_tip = 0x7f0d0082;

  public static final int icon_huyi_video_tip_redpacket = 0x7f0d0083;

  public static final int song_icon = 0x7f0d00b4;

  /**
   * From this field to the end of the class, the entries run without a break from 0x00bc to 0x0115
   * (188 to 277), one per field in the order shown. The jump from 0x00b4 on the field just before
   * is another case where arithmetic on ids would go wrong.
   */
  public static final int xysdk__general_winning_arrow = 0x7f0d00bc;

  public static final int xysdk__general_winning_bg = 0x7f0d00bd;

  public static final int xysdk__general_winning_coin = 0x7f0d00be;

  public static final int xysdk__general_winning_new_tag = 0x7f0d00bf;

  public static final int xysdk_background = 0x7f0d00c0;

  public static final int xysdk_banner_ad_style_1_close = 0x7f0d00c1;

  public static final int xysdk_bg_button_style28 = 0x7f0d00c2;

  public static final int xysdk_common_dialog2_top_coin = 0x7f0d00c3;

  public static final int xysdk_common_dialog_little_coin_btn = 0x7f0d00c4;

  public static final int xysdk_common_dialog_middle_close_btn = 0x7f0d00c5;

  public static final int xysdk_common_dialog_top_close_btn_2 = 0x7f0d00c6;

  public static final int xysdk_common_network_error_pic = 0x7f0d00c7;

  public static final int xysdk_common_network_reload_pic = 0x7f0d00c8;

  public static final int xysdk_csj_ad_tag = 0x7f0d00c9;

  public static final int xysdk_default_scene_tag_icon = 0x7f0d00ca;

  public static final int xysdk_dialog_privacy_agreement_again_close = 0x7f0d00cb;

  public static final int xysdk_dialog_privacy_agreement_again_close2 = 0x7f0d00cc;

  public static final int xysdk_download_ad_close = 0x7f0d00cd;

  public static final int xysdk_energy_bottle = 0x7f0d00ce;

  public static final int xysdk_energy_close_hand = 0x7f0d00cf;

  public static final int xysdk_energy_close_icon = 0x7f0d00d0;

  public static final int xysdk_energy_close_tip = 0x7f0d00d1;

  public static final int xysdk_feed_ad_close_btn = 0x7f0d00d2;

  public static final int xysdk_gdt_ic_express_close = 0x7f0d00d3;

  public static final int xysdk_general_winning_close = 0x7f0d00d4;

  public static final int xysdk_gift = 0x7f0d00d5;

  public static final int xysdk_ic_right = 0x7f0d00d6;

  public static final int xysdk_icon_close_gray = 0x7f0d00d7;

  public static final int xysdk_icon_common_back_black = 0x7f0d00d8;

  public static final int xysdk_icon_common_back_white = 0x7f0d00d9;

  public static final int xysdk_icon_jindou = 0x7f0d00da;

  public static final int xysdk_icon_right_red = 0x7f0d00db;

  public static final int xysdk_icon_small_right = 0x7f0d00dc;

  public static final int xysdk_icon_video = 0x7f0d00dd;

  public static final int xysdk_interaction_style_11_close_btn = 0x7f0d00de;

  public static final int xysdk_interaction_style_12_bg = 0x7f0d00df;

  public static final int xysdk_interaction_style_12_button = 0x7f0d00e0;

  public static final int xysdk_interaction_style_12_close = 0x7f0d00e1;

  public static final int xysdk_interaction_style_12_title = 0x7f0d00e2;

  public static final int xysdk_interction_style_2_img_bg = 0x7f0d00e3;

  public static final int xysdk_interction_style_3_img_bg = 0x7f0d00e4;

  public static final int xysdk_interction_style_5_bg = 0x7f0d00e5;

  public static final int xysdk_interction_style_5_bg_light = 0x7f0d00e6;

  public static final int xysdk_interction_style_5_btn = 0x7f0d00e7;

  public static final int xysdk_interction_style_5_close_btn = 0x7f0d00e8;

  public static final int xysdk_interction_style_7_bg = 0x7f0d00e9;

  public static final int xysdk_interction_style_7_btn_bg = 0x7f0d00ea;

  public static final int xysdk_interction_style_7_close_btn = 0x7f0d00eb;

  public static final int xysdk_interction_style_8_bg = 0x7f0d00ec;

  public static final int xysdk_interction_style_8_close_btn = 0x7f0d00ed;

  public static final int xysdk_interction_style_9_bg = 0x7f0d00ee;

  public static final int xysdk_interction_style_9_btn_bg = 0x7f0d00ef;

  public static final int xysdk_interction_style_9_close_btn = 0x7f0d00f0;

  public static final int xysdk_interction_style_9_light = 0x7f0d00f1;

  public static final int xysdk_jindou_float_img = 0x7f0d00f2;

  public static final int xysdk_jindou_reward_delegate_coin = 0x7f0d00f3;

  public static final int xysdk_jindou_reward_delegate_fo_light = 0x7f0d00f4;

  public static final int xysdk_left_big_coin = 0x7f0d00f5;

  public static final int xysdk_left_top_coin = 0x7f0d00f6;

  /**
   * The six loading frames take consecutive entries 0x00f7 through 0x00fc (247 to 252). Only these
   * listed values show that order, so a frame loop should name all six fields rather than count up
   * from the first.
   */
  public static final int xysdk_loading_1 = 0x7f0d00f7;

  public static final int xysdk_loading_2 = 0x7f0d00f8;

  public static final int xysdk_loading_3 = 0x7f0d00f9;

  public static final int xysdk_loading_4 = 0x7f0d00fa;

  public static final int xysdk_loading_5 = 0x7f0d00fb;

  public static final int xysdk_loading_6 = 0x7f0d00fc;

  public static final int xysdk_module_baidu_ad_logo = 0x7f0d00fd;

  public static final int xysdk_native_interction_bg = 0x7f0d00fe;

  public static final int xysdk_native_interction_close_img = 0x7f0d00ff;

  /**
   * Entry 0x0100, which is 256, carries into the upper byte of the index. It still stays within
   * the low sixteen bits, so the type byte remains 0x0d.
   */
  public static final int xysdk_native_interction_close_img_2 = 0x7f0d0100;

  public static final int xysdk_native_interction_title_img = 0x7f0d0101;

  public static final int xysdk_privacy_blue_style_icon = 0x7f0d0102;

  public static final int xysdk_right_top_coin = 0x7f0d0103;

  public static final int xysdk_set_up_back = 0x7f0d0104;

  public static final int xysdk_setting_arow = 0x7f0d0105;

  public static final int xysdk_setting_pop_window_bg = 0x7f0d0106;

  public static final int xysdk_splash_style_default_icon = 0x7f0d0107;

  public static final int xysdk_title_image = 0x7f0d0108;

  public static final int xysdk_video_home_list_item_ad_tag = 0x7f0d0109;

  public static final int xysdk_web_task_progress_bg = 0x7f0d010a;

  public static final int xysdk_web_task_progress_end = 0x7f0d010b;

  public static final int xysdk_webview_action_bar_back = 0x7f0d010c;

  public static final int xysdk_webview_action_bar_cancel = 0x7f0d010d;

  public static final int xysdk_webview_action_bar_more = 0x7f0d010e;

  public static final int xysdk_webview_button_more = 0x7f0d010f;

  public static final int xysdk_webview_button_redpoint = 0x7f0d0110;

  public static final int xysdk_webview_task_red_envelope_big = 0x7f0d0111;

  public static final int xysdk_webview_task_red_envelope_small = 0x7f0d0112;

  public static final int xysdk_webview_task_view_star = 0x7f0d0113;

  public static final int xysdk_winning_dialog_anim_img = 0x7f0d0114;

  /**
   * This is the last and highest entry in the class, at 0x0115, which is 277.
   */
  public static final int xysdk_zhike_reward_video_close_icon = 0x7f0d0115;

  /**
   * Being private, this constructor stops code outside the class from creating an instance, and
   * the final modifier rules out subclasses. The constants are reached only through the class
   * name.
   */
  private R$mipmap() {}
}
