package com.valvatro.ai;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 0x7f0600a7;
  }

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnativeelementdropdown_src_assets_close = 0x7f08010e;
public static int node_modules_reactnativeelementdropdown_src_assets_down = 0x7f08010f;
public static int node_modules_reactnavigation_drawer_lib_module_views_assets_toggledrawericon = 0x7f080110;
public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f080111;
public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f080112;
public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f080113;
public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f080114;
public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f080115;
public static int rn_edit_text_material = 0x7f08012c;
public static int src_assets_images_gif_onboard1 = 0x7f080131;
public static int src_assets_images_gif_onboard2 = 0x7f080132;
public static int src_assets_images_gif_onboard3 = 0x7f080133;
public static int src_assets_images_png_acount = 0x7f080134;
public static int src_assets_images_png_appheadericon = 0x7f080135;
public static int src_assets_images_png_appicon = 0x7f080136;
public static int src_assets_images_png_appnameicon = 0x7f080137;
public static int src_assets_images_png_backicon = 0x7f080138;
public static int src_assets_images_png_blackdropdownicon = 0x7f080139;
public static int src_assets_images_png_cancelled = 0x7f08013a;
public static int src_assets_images_png_chatmenuicon = 0x7f08013b;
public static int src_assets_images_png_check = 0x7f08013c;
public static int src_assets_images_png_close = 0x7f08013d;
public static int src_assets_images_png_composs = 0x7f08013e;
public static int src_assets_images_png_countrymenuicon = 0x7f08013f;
public static int src_assets_images_png_dark = 0x7f080140;
public static int src_assets_images_png_dislike = 0x7f080141;
public static int src_assets_images_png_downarrow = 0x7f080142;
public static int src_assets_images_png_dropdownicon = 0x7f080143;
public static int src_assets_images_png_edit = 0x7f080144;
public static int src_assets_images_png_emailicon = 0x7f080145;
public static int src_assets_images_png_expand = 0x7f080146;
public static int src_assets_images_png_eyeclose = 0x7f080147;
public static int src_assets_images_png_eyeopen = 0x7f080148;
public static int src_assets_images_png_favoritemenuicon = 0x7f080149;
public static int src_assets_images_png_file = 0x7f08014a;
public static int src_assets_images_png_geniedark = 0x7f08014b;
public static int src_assets_images_png_genilogo = 0x7f08014c;
public static int src_assets_images_png_google = 0x7f08014d;
public static int src_assets_images_png_heart = 0x7f08014e;
public static int src_assets_images_png_heart2 = 0x7f08014f;
public static int src_assets_images_png_help = 0x7f080150;
public static int src_assets_images_png_light = 0x7f080151;
public static int src_assets_images_png_like = 0x7f080152;
public static int src_assets_images_png_lockicon = 0x7f080153;
public static int src_assets_images_png_logout = 0x7f080154;
public static int src_assets_images_png_menuicon = 0x7f080155;
public static int src_assets_images_png_modalimage = 0x7f080156;
public static int src_assets_images_png_more = 0x7f080157;
public static int src_assets_images_png_newchaticon = 0x7f080158;
public static int src_assets_images_png_notification = 0x7f080159;
public static int src_assets_images_png_onboardingbg = 0x7f08015a;
public static int src_assets_images_png_pencil = 0x7f08015b;
public static int src_assets_images_png_play = 0x7f08015c;
public static int src_assets_images_png_privacy = 0x7f08015d;
public static int src_assets_images_png_refresh = 0x7f08015e;
public static int src_assets_images_png_search = 0x7f08015f;
public static int src_assets_images_png_send = 0x7f080160;
public static int src_assets_images_png_setting = 0x7f080161;
public static int src_assets_images_png_suport = 0x7f080162;
public static int src_assets_images_png_threedot = 0x7f080163;
public static int src_assets_images_png_up = 0x7f080164;
public static int src_assets_images_png_uparrow = 0x7f080165;
public static int src_assets_images_png_upgrade = 0x7f080166;
public static int src_assets_images_png_user = 0x7f080167;
public static int src_assets_images_png_warning = 0x7f080168;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0a0047;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
public static int ic_launcher_foreground = 0x7f0f0001;
public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f110004;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f120020;
public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f12005b;
public static int com_google_firebase_crashlytics_version_control_info = 0x7f12005c;
public static int gcm_defaultSenderId = 0x7f12007f;
public static int google_api_key = 0x7f120080;
public static int google_app_id = 0x7f120081;
public static int google_crash_reporting_api_key = 0x7f120082;
public static int google_storage_bucket = 0x7f120083;
public static int project_id = 0x7f120142;
public static int react_native_dev_server_ip = 0x7f120147;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000d;
  }
}
