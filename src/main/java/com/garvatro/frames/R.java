package com.garvatro.frames;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static final int cko_ic_arrow_back = 2131230962;
		public static final int cko_ic_caret_right = 2131230963;
		public static final int cko_ic_cross_clear = 2131230964;
		public static final int cko_ic_cross_close = 2131230965;
		public static final int cko_ic_error = 2131230966;
		public static final int cko_ic_search = 2131230976;

		private drawable() {
		}
	}

	public static final class string {
		public static final int cko_accepted_cards_title = 2131886277;
		public static final int cko_add_billing_address = 2131886278;
		public static final int cko_base_invalid_card_number_error = 2131886279;
		public static final int cko_base_invalid_expiry_date_error = 2131886280;
		public static final int cko_base_invalid_past_expiry_date_error = 2131886281;
		public static final int cko_billing_address = 2131886282;
		public static final int cko_billing_address_info = 2131886283;
		public static final int cko_billing_form_button_save = 2131886284;
		public static final int cko_billing_form_input_field_address_line_one = 2131886285;
		public static final int cko_billing_form_input_field_address_line_one_error = 2131886286;
		public static final int cko_billing_form_input_field_address_line_two = 2131886287;
		public static final int cko_billing_form_input_field_address_line_two_error = 2131886288;
		public static final int cko_billing_form_input_field_city = 2131886289;
		public static final int cko_billing_form_input_field_city_error = 2131886290;
		public static final int cko_billing_form_input_field_phone_country_error = 2131886291;
		public static final int cko_billing_form_input_field_phone_number_error = 2131886292;
		public static final int cko_billing_form_input_field_phone_subtitle = 2131886293;
		public static final int cko_billing_form_input_field_phone_title = 2131886294;
		public static final int cko_billing_form_input_field_post_code_error = 2131886295;
		public static final int cko_billing_form_input_field_postcode = 2131886296;
		public static final int cko_billing_form_input_field_state = 2131886297;
		public static final int cko_billing_form_input_field_state_error = 2131886298;
		public static final int cko_card_holder_name_title = 2131886299;
		public static final int cko_card_number_title = 2131886300;
		public static final int cko_cardholder_name_error = 2131886301;
		public static final int cko_content_description_dynamic_image = 2131886302;
		public static final int cko_content_description_image = 2131886303;
		public static final int cko_country_picker_screen_title = 2131886304;
		public static final int cko_cvv_component_error = 2131886305;
		public static final int cko_cvv_component_subtitle = 2131886306;
		public static final int cko_cvv_component_title = 2131886307;
		public static final int cko_edit_billing_address = 2131886308;
		public static final int cko_expiry_date_component_placeholder = 2131886309;
		public static final int cko_expiry_date_component_subtitle = 2131886310;
		public static final int cko_expiry_date_component_title = 2131886311;
		public static final int cko_input_field_optional_info = 2131886312;
		public static final int cko_pay = 2131886313;
		public static final int cko_payment_details_title = 2131886314;
		public static final int cko_search_county_placeholder = 2131886315;

		private string() {
		}
	}
}
