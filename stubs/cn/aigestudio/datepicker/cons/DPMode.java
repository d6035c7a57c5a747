// Stand-in for the DatePicker library's cn.aigestudio.datepicker.cons.DPMode: the selection mode
// the code sets (one date at a time).
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
