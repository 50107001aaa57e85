// Stands in for the USB camera library (com.serenegiant UVCCamera), which no registry serves:
// the <usb-device> entries of a device-filter XML resource, and whether a device matches one.
package com.serenegiant.usb;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public final class DeviceFilter {

    // -1 matches any value
    private final int mVendorId, mProductId, mClass, mSubclass, mProtocol;

    /**
     * Only these five numeric attributes are read, so the name, serial-number and exclude
     * attributes that the library's filter also honours have no effect in this stub.
     */
    private DeviceFilter(XmlResourceParser parser) {
        mVendorId = attribute(parser, "vendor-id");
        mProductId = attribute(parser, "product-id");
        mClass = attribute(parser, "class");
        mSubclass = attribute(parser, "subclass");
        mProtocol = attribute(parser, "protocol");
    }

    private static int attribute(XmlResourceParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? -1 : Integer.decode(value);
    }

    public static List<DeviceFilter> getDeviceFilters(Context context, int deviceFilterXmlId) {
        List<DeviceFilter> filters = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(deviceFilterXmlId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("usb-device"))
                    filters.add(new DeviceFilter(parser));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad device filter " + deviceFilterXmlId, e);
        }
        return filters;
    }

    private boolean matches(int value, int wanted) {
        return wanted == -1 || value == wanted;
    }

    private boolean matchesClass(int clazz, int subclass, int protocol) {
        return matches(clazz, mClass) && matches(subclass, mSubclass) && matches(protocol, mProtocol);
    }

    /**
     * The vendor and product must match, and the class must match the device's or one of its
     * interfaces'.
     */
    boolean matches(UsbDevice device) {
        if (!matches(device.getVendorId(), mVendorId) || !matches(device.getProductId(), mProductId))
            return false;
        if (matchesClass(device.getDeviceClass(), device.getDeviceSubclass(), device.getDeviceProtocol()))
            return true;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (matchesClass(usbInterface.getInterfaceClass(), usbInterface.getInterfaceSubclass(),
                    usbInterface.getInterfaceProtocol()))
                return true;
        }
        return false;
    }
}
