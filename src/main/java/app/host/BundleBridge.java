package app.host;

//empty


public class BundleBridge {
}
