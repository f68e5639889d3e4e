package app.shell3;

/**
 * 占位类，本身不包含任何业务逻辑。
 */
public class Placeholder83 {}
