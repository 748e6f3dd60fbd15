/* Stand-in for Icy: multi-channel image with typed data and an ARGB display raster (not Icy's code). */
package icy.image;

import icy.type.DataType;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;

public class IcyBufferedImage extends BufferedImage {
    private final DataType dataType;
    private final Object[] channels;

    public IcyBufferedImage(int width, int height, int numComponents, DataType dataType) {
        super(width, height, BufferedImage.TYPE_INT_ARGB);
        this.dataType = dataType;
        this.channels = new Object[numComponents];
        int n = width * height;
        for (int c = 0; c < numComponents; c++) {
            // In this stub, any type other than UBYTE and USHORT is stored as float[]. Icy instead
            // keeps an array of the matching type, for example double[] for DOUBLE, so wider types
            // lose precision here.
            channels[c] = dataType == DataType.UBYTE ? new byte[n]
                    : dataType == DataType.USHORT ? new short[n] : new float[n];
        }
    }

    public int getSizeX() {
        return getWidth();
    }

    public int getSizeY() {
        return getHeight();
    }

    public int getSizeC() {
        return channels.length;
    }

    public DataType getDataType_() {
        return dataType;
    }

    public Object getDataXY(int c) {
        return channels[c];
    }

    public double getData(int x, int y, int c) {
        return readAt(c, x + y * getWidth());
    }

    public void setData(int x, int y, int c, double value) {
        writeAt(c, x + y * getWidth(), value);
    }

    public double[] getDataXYAsDouble(int c) {
        int n = getWidth() * getHeight();
        double[] result = new double[n];
        for (int i = 0; i < n; i++) {
            result[i] = readAt(c, i);
        }
        return result;
    }

    public void setDataXY(int c, double[] values) {
        int n = Math.min(values.length, getWidth() * getHeight());
        for (int i = 0; i < n; i++) {
            writeAt(c, i, values[i]);
        }
    }

    private double readAt(int c, int i) {
        Object a = channels[c];
        switch (dataType) {
            case UBYTE:
                return ((byte[]) a)[i] & 0xFF;
            case USHORT:
                return ((short[]) a)[i] & 0xFFFF;
            default:
                return ((float[]) a)[i];
        }
    }

    /** Clamps to the type's range; integer types round (NaN gives 0). */
    private void writeAt(int c, int i, double value) {
        Object a = channels[c];
        double v = Math.max(dataType.getMinValue(), Math.min(dataType.getMaxValue(), value));
        switch (dataType) {
            case UBYTE:
                ((byte[]) a)[i] = (byte) Math.round(v);
                break;
            case USHORT:
                ((short[]) a)[i] = (short) Math.round(v);
                break;
            default:
                ((float[]) a)[i] = (float) v;
                break;
        }
    }

    /** Refreshes the ARGB display raster from the channel data. */
    public void dataChanged() {
        int n = getWidth() * getHeight();
        int[] argb = new int[n];
        if (channels.length >= 3) {
            int[][] rgb = new int[3][];
            for (int c = 0; c < 3; c++) {
                rgb[c] = toDisplayBytes(c, dataType != DataType.UBYTE);
            }
            for (int i = 0; i < n; i++) {
                argb[i] = 0xFF000000 | (rgb[0][i] << 16) | (rgb[1][i] << 8) | rgb[2][i];
            }
        } else {
            int[] g = toDisplayBytes(0, true);
            for (int i = 0; i < n; i++) {
                argb[i] = 0xFF000000 | (g[i] << 16) | (g[i] << 8) | g[i];
            }
        }
        setRGB(0, 0, getWidth(), getHeight(), argb, 0, getWidth());
    }

    private int[] toDisplayBytes(int c, boolean scale) {
        double[] values = getDataXYAsDouble(c);
        int[] out = new int[values.length];
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (double v : values) {
            if (!Double.isNaN(v) && !Double.isInfinite(v)) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        for (int i = 0; i < values.length; i++) {
            double v = values[i];
            int b;
            if (!scale) {
                b = (int) v;
            } else if (Double.isNaN(v) || min > max) {
                b = 0;
            } else if (max == min) {
                b = (int) Math.max(0, Math.min(255, min));
            } else {
                b = (int) Math.round((v - min) * 255.0 / (max - min));
            }
            out[i] = Math.max(0, Math.min(255, b));
        }
        return out;
    }

    /** Makes a UBYTE (or USHORT for 16-bit gray) image with 1 channel for gray images, 3 for colour images. */
    public static IcyBufferedImage createFrom(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        Raster raster = image.getRaster();
        int numColor = image.getColorModel().getNumColorComponents();
        boolean gray = numColor == 1 && image.getType() != BufferedImage.TYPE_BYTE_INDEXED
                && image.getType() != BufferedImage.TYPE_BYTE_BINARY;
        if (gray) {
            boolean sixteen = raster.getSampleModel().getSampleSize(0) > 8;
            IcyBufferedImage result = new IcyBufferedImage(w, h, 1, sixteen ? DataType.USHORT : DataType.UBYTE);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    result.setData(x, y, 0, raster.getSample(x, y, 0));
                }
            }
            result.dataChanged();
            return result;
        }
        IcyBufferedImage result = new IcyBufferedImage(w, h, 3, DataType.UBYTE);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                result.setData(x, y, 0, (rgb >> 16) & 0xFF);
                result.setData(x, y, 1, (rgb >> 8) & 0xFF);
                result.setData(x, y, 2, rgb & 0xFF);
            }
        }
        result.dataChanged();
        return result;
    }
}
