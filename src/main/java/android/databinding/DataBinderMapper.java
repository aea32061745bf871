/*
 * Translates between three kinds of keys produced for the app's data-bound layouts: a layout id
 * becomes a binding object, a root view tag becomes a layout id, and a binding variable id becomes
 * its name. getLayoutId returns exactly the ids that getDataBinder switches on. A caller holding
 * only a tag such as "layout/activity_main_0" can therefore turn it into an id and then into a
 * binding. No instance holds state; the only shared data is the static name table in
 * InnerBrLookup, read by convertBrIdToString. Every lookup reports a miss with a plain value, null
 * or 0, rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.teldatra.alias1.binding.AddAddressBinding;
import com.teldatra.alias1.binding.ActivityBillBinding;
import com.teldatra.alias1.binding.ActivityCatchRecordBinding;
import com.teldatra.alias1.binding.ActivityConvertBinding;
import com.teldatra.alias1.binding.ActivityDeliveryBinding;
import com.teldatra.alias1.binding.ActivityGameBinding;
import com.teldatra.alias1.binding.ActivityGameDetailBinding;
import com.teldatra.alias1.binding.InputInviteCodeBinding;
import com.teldatra.alias1.binding.LoginBinding;
import com.teldatra.alias1.binding.MainBinding;
import com.teldatra.alias1.binding.ModifyUserNameBinding;
import com.teldatra.alias1.binding.ActivityMyAddressBinding;
import com.teldatra.alias1.binding.ActivityMyDollBinding;
import com.teldatra.alias1.binding.ActivityMyInviteCodeBinding;
import com.teldatra.alias1.binding.ActivityNewUserGiftBinding;
import com.teldatra.alias1.binding.ActivityPayWayBinding;
import com.teldatra.alias1.binding.ActivityRechargeBinding;
import com.teldatra.alias1.binding.ActivitySettingBinding;
import com.teldatra.alias1.binding.ActivityUserBinding;
import com.teldatra.alias1.binding.CommonCenterDialogBinding;
import com.teldatra.alias1.binding.DialogDeliveryStateBinding;
import com.teldatra.alias1.binding.DialogGoRechargeBinding;
import com.teldatra.alias1.binding.DialogRechargeSuccessBinding;
import com.teldatra.alias1.binding.ShareDialogBinding;
import com.teldatra.alias1.binding.VipGetTipsDialogBinding;
import com.teldatra.alias1.binding.VipReceiveDialogBinding;
import com.teldatra.alias1.binding.DollDetailBinding;
import com.teldatra.alias1.binding.HomeFragmentBinding;
import com.teldatra.alias1.binding.MineFragmentBinding;
import com.teldatra.alias1.binding.AddressItemBinding;
import com.teldatra.alias1.binding.BillRecordItemBinding;
import com.teldatra.alias1.binding.DanmakuItemBinding;
import com.teldatra.alias1.binding.ItemDanmuComeBinding;
import com.teldatra.alias1.binding.ItemDeliveryBinding;
import com.teldatra.alias1.binding.ItemDeliveryConfirmBinding;
import com.teldatra.alias1.binding.ItemGameRecordBinding;
import com.teldatra.alias1.binding.ItemMydollBinding;
import com.teldatra.alias1.binding.ItemRankBinding;
import com.teldatra.alias1.binding.ItemRecentlyRecordBinding;
import com.teldatra.alias1.binding.ItemRechargeBinding;
import com.teldatra.alias1.binding.ItemSkuRoomBinding;

/**
 * Maps layout ids and layout tags to their generated bindings, and binding variable ids to their names.
 */
class DataBinderMapper {
  static final int TARGET_MIN_SDK = 16;

  /**
   * No fields are set, so any instance behaves the same as any other and its methods can be called
   * in any order.
   */
  public DataBinderMapper() {
  }

  /**
   * Creates the binding for an inflated view whose layout id is already known. The result is null
   * when the id is not listed or when the matching bind call itself returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      android.view.View view, int layoutId) {
    // Written only inside a matching case; for an unknown id it stays null and nothing is bound.
    ViewDataBinding tmpViewDataBinding = null;
    // The case labels must be compile-time constants, so this switch only compiles while the
    // R.layout fields are final.
    switch(layoutId) {
      // Each layout id here also appears in the tag switch below; both switches cover the same 41
      // layouts. A layout added to only one of them is either never bound or never found by its
      // tag.
      case com.teldatra.alias1.R.layout.activity_add_address: {
        // The binding class is not always named after its layout (activity_login pairs with
        // LoginBinding). This line is where that pairing is recorded.
        tmpViewDataBinding = AddAddressBinding.bind(view, bindingComponent);
        // A null from bind does not lead to trying another layout. It leaves the switch, and the
        // method returns null below.
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // Every case from here on repeats the first one's three steps: call the paired class's
      // static bind, return a non-null result at once, otherwise break. For example, passing
      // R.layout.activity_bill runs ActivityBillBinding.bind(view, bindingComponent) and hands its
      // result straight back.
      case com.teldatra.alias1.R.layout.activity_bill: {
        tmpViewDataBinding = ActivityBillBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_catch_record: {
        tmpViewDataBinding = ActivityCatchRecordBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_convert: {
        tmpViewDataBinding = ActivityConvertBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_delivery: {
        tmpViewDataBinding = ActivityDeliveryBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_game: {
        tmpViewDataBinding = ActivityGameBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_game_detail: {
        tmpViewDataBinding = ActivityGameDetailBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // Here the class name drops the Activity prefix of its layout: activity_input_invite_code
      // pairs with InputInviteCodeBinding, as activity_main and activity_modify_user_name below
      // pair with MainBinding and ModifyUserNameBinding.
      case com.teldatra.alias1.R.layout.activity_input_invite_code: {
        tmpViewDataBinding = InputInviteCodeBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_login: {
        tmpViewDataBinding = LoginBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // The switch trusts layoutId and never inspects the view, so this id always leads to
      // MainBinding.bind, whatever layout the view was actually inflated from.
      case com.teldatra.alias1.R.layout.activity_main: {
        tmpViewDataBinding = MainBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_modify_user_name: {
        tmpViewDataBinding = ModifyUserNameBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_my_address: {
        tmpViewDataBinding = ActivityMyAddressBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_my_doll: {
        tmpViewDataBinding = ActivityMyDollBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_my_invite_code: {
        tmpViewDataBinding = ActivityMyInviteCodeBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_new_user_gift: {
        tmpViewDataBinding = ActivityNewUserGiftBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_pay_way: {
        tmpViewDataBinding = ActivityPayWayBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // Layout ids are plain ints, so the order of these cases has no effect on which one runs;
      // only equality with layoutId matters.
      case com.teldatra.alias1.R.layout.activity_recharge: {
        tmpViewDataBinding = ActivityRechargeBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_setting: {
        tmpViewDataBinding = ActivitySettingBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.activity_user: {
        tmpViewDataBinding = ActivityUserBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // The dialog layouts follow no single naming pattern. common_center_dialog and the
      // dialog_delivery_state, dialog_go_recharge and dialog_recharge_success layouts keep their
      // word order, while dialog_share, dialog_vip_get_tips and dialog_vip_receive pair with
      // classes ending in DialogBinding.
      case com.teldatra.alias1.R.layout.common_center_dialog: {
        tmpViewDataBinding = CommonCenterDialogBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.dialog_delivery_state: {
        tmpViewDataBinding = DialogDeliveryStateBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.dialog_go_recharge: {
        tmpViewDataBinding = DialogGoRechargeBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.dialog_recharge_success: {
        tmpViewDataBinding = DialogRechargeSuccessBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.dialog_share: {
        tmpViewDataBinding = ShareDialogBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.dialog_vip_get_tips: {
        tmpViewDataBinding = VipGetTipsDialogBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.dialog_vip_receive: {
        tmpViewDataBinding = VipReceiveDialogBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // The fragment layouts also change word order: fragment_doll_detail pairs with
      // DollDetailBinding, fragment_home with HomeFragmentBinding and fragment_mine with
      // MineFragmentBinding.
      case com.teldatra.alias1.R.layout.fragment_doll_detail: {
        tmpViewDataBinding = DollDetailBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.fragment_home: {
        tmpViewDataBinding = HomeFragmentBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.fragment_mine: {
        tmpViewDataBinding = MineFragmentBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // item_address and item_bill_record pair with AddressItemBinding and BillRecordItemBinding,
      // so a search for an ItemAddressBinding class finds nothing.
      case com.teldatra.alias1.R.layout.item_address: {
        tmpViewDataBinding = AddressItemBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_bill_record: {
        tmpViewDataBinding = BillRecordItemBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // item_danmu and item_danmu_come are separate ids with separate classes, DanmakuItemBinding
      // and ItemDanmuComeBinding. Swapping the two bind calls would hand each layout's view to the
      // other layout's class.
      case com.teldatra.alias1.R.layout.item_danmu: {
        tmpViewDataBinding = DanmakuItemBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_danmu_come: {
        tmpViewDataBinding = ItemDanmuComeBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_delivery: {
        tmpViewDataBinding = ItemDeliveryBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_delivery_confirm: {
        tmpViewDataBinding = ItemDeliveryConfirmBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_game_record: {
        tmpViewDataBinding = ItemGameRecordBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // Casing is carried over as it stands: item_mydoll becomes ItemMydollBinding, while
      // activity_my_doll above becomes ActivityMyDollBinding.
      case com.teldatra.alias1.R.layout.item_mydoll: {
        tmpViewDataBinding = ItemMydollBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_rank: {
        tmpViewDataBinding = ItemRankBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_recently_record: {
        tmpViewDataBinding = ItemRecentlyRecordBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      case com.teldatra.alias1.R.layout.item_recharge: {
        tmpViewDataBinding = ItemRechargeBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
      // The class name ItemSkuRoomBinding drops the layout's _layout suffix. This is the last of
      // the cases; a new layout goes in as another case of the same shape, plus a matching tag
      // case in getLayoutId.
      case com.teldatra.alias1.R.layout.item_sku_room_layout: {
        tmpViewDataBinding = ItemSkuRoomBinding.bind(view, bindingComponent);
        if(tmpViewDataBinding != null) {
          return tmpViewDataBinding;
        }
        break;
      }
    }
    // Reached for an unlisted layout id or after a null bind result. The caller gets null, not an
    // exception.
    return null;
  }
  /**
   * Always returns null: no layout in this class is bound from an array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Converts a root view tag of the form "layout/<name>_0" into its layout id. Only the "_0" form
   * is matched, so "layout/item_rank_1" returns 0 just like an unknown tag or a null tag.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A switch on a String calls hashCode on the tag first, so a null tag would throw a
    // NullPointerException. The null check above must stay in front of it.
    switch(tag) {
      // The order of the cases does not affect the result, because every tag matches at most one
      // case.
      case "layout/activity_recharge_0": {
        // Matching uses String.equals, so it is exact and case sensitive.
        // "layout/activity_recharge_0" gives R.layout.activity_recharge, while
        // "layout/activity_recharge" or "Layout/activity_recharge_0" gives 0.
        return com.teldatra.alias1.R.layout.activity_recharge;
      }
      case "layout/activity_add_address_0": {
        return com.teldatra.alias1.R.layout.activity_add_address;
      }
      case "layout/item_bill_record_0": {
        return com.teldatra.alias1.R.layout.item_bill_record;
      }
      case "layout/activity_input_invite_code_0": {
        return com.teldatra.alias1.R.layout.activity_input_invite_code;
      }
      case "layout/activity_setting_0": {
        return com.teldatra.alias1.R.layout.activity_setting;
      }
      case "layout/item_rank_0": {
        return com.teldatra.alias1.R.layout.item_rank;
      }
      case "layout/dialog_vip_get_tips_0": {
        return com.teldatra.alias1.R.layout.dialog_vip_get_tips;
      }
      case "layout/fragment_home_0": {
        return com.teldatra.alias1.R.layout.fragment_home;
      }
      case "layout/fragment_mine_0": {
        return com.teldatra.alias1.R.layout.fragment_mine;
      }
      // The tag keeps the full layout name, _layout suffix included, even though the binding class
      // paired with it in getDataBinder drops it.
      case "layout/item_sku_room_layout_0": {
        return com.teldatra.alias1.R.layout.item_sku_room_layout;
      }
      case "layout/item_mydoll_0": {
        return com.teldatra.alias1.R.layout.item_mydoll;
      }
      case "layout/item_game_record_0": {
        return com.teldatra.alias1.R.layout.item_game_record;
      }
      case "layout/activity_my_doll_0": {
        return com.teldatra.alias1.R.layout.activity_my_doll;
      }
      case "layout/activity_modify_user_name_0": {
        return com.teldatra.alias1.R.layout.activity_modify_user_name;
      }
      case "layout/activity_my_invite_code_0": {
        return com.teldatra.alias1.R.layout.activity_my_invite_code;
      }
      case "layout/activity_login_0": {
        return com.teldatra.alias1.R.layout.activity_login;
      }
      case "layout/activity_new_user_gift_0": {
        return com.teldatra.alias1.R.layout.activity_new_user_gift;
      }
      case "layout/dialog_vip_receive_0": {
        return com.teldatra.alias1.R.layout.dialog_vip_receive;
      }
      case "layout/activity_bill_0": {
        return com.teldatra.alias1.R.layout.activity_bill;
      }
      case "layout/item_delivery_confirm_0": {
        return com.teldatra.alias1.R.layout.item_delivery_confirm;
      }
      case "layout/activity_game_0": {
        return com.teldatra.alias1.R.layout.activity_game;
      }
      case "layout/activity_game_detail_0": {
        return com.teldatra.alias1.R.layout.activity_game_detail;
      }
      case "layout/item_delivery_0": {
        return com.teldatra.alias1.R.layout.item_delivery;
      }
      case "layout/dialog_go_recharge_0": {
        return com.teldatra.alias1.R.layout.dialog_go_recharge;
      }
      // A String switch compares hash codes first and then confirms with equals, so a lookup does
      // not test the cases one by one as more are added.
      case "layout/activity_main_0": {
        return com.teldatra.alias1.R.layout.activity_main;
      }
      case "layout/item_address_0": {
        return com.teldatra.alias1.R.layout.item_address;
      }
      case "layout/fragment_doll_detail_0": {
        return com.teldatra.alias1.R.layout.fragment_doll_detail;
      }
      case "layout/activity_delivery_0": {
        return com.teldatra.alias1.R.layout.activity_delivery;
      }
      case "layout/activity_user_0": {
        return com.teldatra.alias1.R.layout.activity_user;
      }
      case "layout/activity_pay_way_0": {
        return com.teldatra.alias1.R.layout.activity_pay_way;
      }
      case "layout/activity_convert_0": {
        return com.teldatra.alias1.R.layout.activity_convert;
      }
      case "layout/activity_catch_record_0": {
        return com.teldatra.alias1.R.layout.activity_catch_record;
      }
      case "layout/activity_my_address_0": {
        return com.teldatra.alias1.R.layout.activity_my_address;
      }
      // Whole-string matching keeps these two apart: "layout/item_danmu_come_0" never lands on the
      // item_danmu case below, even though the shorter layout name is a prefix of the longer one.
      case "layout/item_danmu_come_0": {
        return com.teldatra.alias1.R.layout.item_danmu_come;
      }
      case "layout/item_danmu_0": {
        return com.teldatra.alias1.R.layout.item_danmu;
      }
      case "layout/common_center_dialog_0": {
        return com.teldatra.alias1.R.layout.common_center_dialog;
      }
      case "layout/dialog_delivery_state_0": {
        return com.teldatra.alias1.R.layout.dialog_delivery_state;
      }
      case "layout/dialog_recharge_success_0": {
        return com.teldatra.alias1.R.layout.dialog_recharge_success;
      }
      case "layout/item_recharge_0": {
        return com.teldatra.alias1.R.layout.item_recharge;
      }
      case "layout/item_recently_record_0": {
        return com.teldatra.alias1.R.layout.item_recently_record;
      }
      // Every tag case here has a counterpart in getDataBinder. A tag added only here would yield
      // an id that getDataBinder then turns into null.
      case "layout/dialog_share_0": {
        return com.teldatra.alias1.R.layout.dialog_share;
      }
    }
    // A result of 0 means no match. Android never assigns 0 as a resource id, so callers can test
    // for it without mistaking it for a real layout.
    return 0;
    }
  /**
   * Returns the name of a binding variable id, or null when the id is out of range. For example, 0
   * gives "_all", 8 gives "viewModel", and 9 or -1 give null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative or too-large id returns null rather than throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      // With nine names in the table, valid ids run from 0 to 8.
      return null;
    }
    // The id is the array index itself, with no search; 5 gives "doll".
    return InnerBrLookup.sKeys[id];
  }
  // Binding variable names, indexed by variable id.
  private static class InnerBrLookup {
    /**
     * Order matters here: an entry's index is its variable id, so "_all" is 0 and "viewModel" is
     * 8. Inserting or reordering a name shifts the id of every name after it. Any code that
     * already holds those ids would then look up the wrong name.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"address"
      ,"bean"
      ,"danmu"
      ,"dialog"
      ,"doll"
      ,"homeModel"
      ,"roomBean"
      ,"viewModel"};
  }
}
