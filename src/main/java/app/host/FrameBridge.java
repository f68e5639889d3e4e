package app.host;

//empty


public class FrameBridge {
}
