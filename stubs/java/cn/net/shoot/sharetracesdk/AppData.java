package cn.net.shoot.sharetracesdk;

/** Stand-in for ShareTrace's install data (see ShareTrace). */
public class AppData {
    public String paramsData;
}
