package cn.jiguang.wifi.model;

/**
 * The scanner an ApInfo came from.
 */
public class WifiScanner {
}
