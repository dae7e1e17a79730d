// Stand-in for the aigestudio DatePicker library (not served by any registry): only the members this app calls.
package cn.aigestudio.datepicker.cons;

/** How days are picked: SINGLE reports one tapped day. */
public enum DPMode {
    SINGLE
}
