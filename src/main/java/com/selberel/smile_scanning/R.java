package com.selberel.smile_scanning;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int back_alert_continue_cta = 2131951684;
        public static final int back_alert_end_scan_cta = 2131951685;
        public static final int back_alert_login_cta = 2131951686;
        public static final int back_alert_subtitle = 2131951687;
        public static final int back_alert_title = 2131951688;
        public static final int capture_progress_hold_still = 2131951699;
        public static final int capture_progress_well_done = 2131951700;
        public static final int feedback_instruction_chin_down = 2131951824;
        public static final int feedback_instruction_chin_up = 2131951825;
        public static final int feedback_instruction_close_narrower = 2131951826;
        public static final int feedback_instruction_look_straight = 2131951827;
        public static final int feedback_instruction_mouth_closed = 2131951828;
        public static final int feedback_instruction_mouth_not_detected = 2131951829;
        public static final int feedback_instruction_mouth_off_center = 2131951830;
        public static final int feedback_instruction_mouth_open = 2131951831;
        public static final int feedback_instruction_no_teeth = 2131951832;
        public static final int feedback_instruction_not_enough_teeth = 2131951833;
        public static final int feedback_instruction_open_wider = 2131951834;
        public static final int feedback_instruction_pose_transition = 2131951835;
        public static final int feedback_instruction_tilt_phone_upward = 2131951836;
        public static final int feedback_instruction_too_bright = 2131951837;
        public static final int feedback_instruction_too_close = 2131951838;
        public static final int feedback_instruction_too_dark = 2131951839;
        public static final int feedback_instruction_too_far = 2131951840;
        public static final int feedback_instruction_turn_camera = 2131951841;
        public static final int feedback_instruction_turn_head = 2131951842;
        public static final int feedback_instruction_turned_too_far = 2131951843;
        public static final int feedback_instruction_turned_wrong_way = 2131951844;
        public static final int live_lobby_cutting_edge = 2131951914;
        public static final int live_lobby_get_ready = 2131951915;
        public static final int live_lobby_see_under_the_hood = 2131951916;
        public static final int live_lobby_start_scan = 2131951917;
        public static final int need_help_button = 2131951990;
        public static final int need_help_button_both_first_check = 2131951991;
        public static final int need_help_button_both_first_check_bold = 2131951992;
        public static final int need_help_button_both_third_check = 2131951993;
        public static final int need_help_button_both_third_check_bold = 2131951994;
        public static final int need_help_button_both_title = 2131951995;
        public static final int need_help_button_label = 2131951996;
        public static final int need_help_button_lower_first_check = 2131951997;
        public static final int need_help_button_lower_first_check_bold = 2131951998;
        public static final int need_help_button_lower_third_check = 2131951999;
        public static final int need_help_button_lower_third_check_bold = 2131952000;
        public static final int need_help_button_lower_title = 2131952001;
        public static final int need_help_button_second_check = 2131952002;
        public static final int need_help_button_second_check_bold = 2131952003;
        public static final int need_help_button_upper_first_check = 2131952004;
        public static final int need_help_button_upper_first_check_b = 2131952005;
        public static final int need_help_button_upper_first_check_bold = 2131952006;
        public static final int need_help_button_upper_third_check = 2131952007;
        public static final int need_help_button_upper_third_check_bold = 2131952008;
        public static final int need_help_button_upper_title = 2131952009;
        public static final int pref_key_camera_live_viewport = 2131952032;
        public static final int pref_key_face_mesh_use_case = 2131952033;
        public static final int pref_key_info_hide = 2131952034;
        public static final int ready_to_start_button = 2131952064;
        public static final int ready_to_start_first_check = 2131952065;
        public static final int ready_to_start_first_check_bold = 2131952066;
        public static final int ready_to_start_second_check = 2131952067;
        public static final int ready_to_start_second_check_bold = 2131952068;
        public static final int ready_to_start_third_check = 2131952069;
        public static final int ready_to_start_third_check_b = 2131952070;
        public static final int ready_to_start_third_check_blond = 2131952071;
        public static final int ready_to_start_title = 2131952072;
        public static final int recording_label = 2131952073;
        public static final int step_count_lower_pose = 2131952109;
        public static final int step_count_middle_pose = 2131952110;
        public static final int step_count_out_of_total = 2131952111;
        public static final int step_count_upper_pose = 2131952112;
        public static final int step_start_scanning = 2131952113;
        public static final int tooltip_hint = 2131952121;

        private string() {
        }
    }

    public static final class raw {
        public static final int achievement_bell = 2131886080;
        public static final int happy_bell = 2131886087;
        public static final int lower_instructions_complete = 2131886089;
        public static final int shutter_click = 2131886090;
        public static final int straight_instructions_complete = 2131886092;
        public static final int upper_instructions_complete = 2131886093;

        private raw() {
        }
    }

    public static final class font {
        public static final int sofia_pro_black = 2131296257;
        public static final int sofia_pro_bold = 2131296258;
        public static final int sofia_pro_light = 2131296259;
        public static final int sofia_pro_medium = 2131296260;
        public static final int sofia_pro_medium_it = 2131296261;
        public static final int sofia_pro_regular = 2131296262;
        public static final int sofia_pro_semi_bold = 2131296263;

        private font() {
        }
    }

    public static final class drawable {
        public static final int check_icon = 2131230840;
        public static final int mouthoutlinesvg_bothleft = 2131231040;
        public static final int mouthoutlinesvg_bothmiddle = 2131231041;
        public static final int mouthoutlinesvg_bothright = 2131231042;
        public static final int mouthoutlinesvg_lowerleft = 2131231043;
        public static final int mouthoutlinesvg_lowermiddle = 2131231044;
        public static final int mouthoutlinesvg_lowerright = 2131231045;
        public static final int mouthoutlinesvg_upperleft = 2131231046;
        public static final int mouthoutlinesvg_uppermiddle = 2131231047;
        public static final int mouthoutlinesvg_upperright = 2131231048;
        public static final int ready_to_start_image = 2131231079;

        private drawable() {
        }
    }

    public static final class color {
        public static final int blurple = 2131099682;
        public static final int blurpleWithAlpha = 2131099683;
        public static final int face_box = 2131099772;
        public static final int mouth_box = 2131099816;
        public static final int nose_box = 2131099868;
        public static final int teeth_box = 2131099900;

        private color() {
        }
    }
}
