/* Stand-in for Icy: the host entry point and access to the main interface (not Icy's code). */
package icy.main;

import icy.gui.main.MainInterface;
import icy.image.IcyBufferedImage;
import icy.plugin.PluginDescriptor;
import icy.plugin.PluginLauncher;
import icy.plugin.PluginLoader;
import icy.sequence.Sequence;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Icy {
    private static final MainInterface MAIN_INTERFACE = new MainInterfaceImpl();

    private Icy() {
    }

    public static MainInterface getMainInterface() {
        return MAIN_INTERFACE;
    }

    /**
     * Host: arguments are image files (optionally "file@pixelSizeInMicrometres") and the fully qualified class
     * name of the plug-in to start.
     */
    public static void main(String[] args) {
        // Unlike Icy's own main, which starts the full application, this stub only opens the image
        // files given as arguments and then starts one plug-in named by its class. A file argument
        // followed by "@" and a number takes that number as its pixel size; otherwise the pixel
        // size is 1.
        loadVtk();
        String className = null;
        List<File> files = new ArrayList<File>();
        List<Double> pixelSizes = new ArrayList<Double>();
        for (String arg : args) {
            File file = new File(arg);
            Double pixelSize = null;
            int at = arg.lastIndexOf('@');
            if (!file.isFile() && at > 0) {
                try {
                    pixelSize = Double.valueOf(arg.substring(at + 1));
                    file = new File(arg.substring(0, at));
                } catch (NumberFormatException e) {
                    // not a pixel size: the argument is the plug-in class name
                }
            }
            if (file.isFile()) {
                files.add(file);
                pixelSizes.add(pixelSize == null ? 1.0 : pixelSize);
            } else {
                className = arg;
            }
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            try {
                Sequence sequence = readSequence(file, pixelSizes.get(i));
                System.out.println("Opened " + file.getPath() + ": " + sequence.getSizeX() + " x "
                        + sequence.getSizeY() + " x " + sequence.getSizeZ() + " (Z), " + sequence.getSizeC()
                        + " channel(s), " + sequence.getDataType_() + ", pixel size " + pixelSizes.get(i));
                getMainInterface().addSequence(sequence);
            } catch (IOException e) {
                System.err.println("Cannot read image " + file.getPath() + ": " + e.getMessage());
            }
        }
        if (className == null) {
            System.out.println("No plug-in class given. Usage: icy.main.Icy [image[@pixelSizeUm] ...] "
                    + "plugin.class.Name");
            return;
        }
        PluginDescriptor descriptor = PluginLoader.getPlugin(className);
        if (descriptor == null) {
            System.err.println("Plug-in class not found (or not an Icy plug-in): " + className);
            return;
        }
        System.out.println("Starting plug-in " + descriptor.getClassName());
        PluginLauncher.start(descriptor);
    }

    private static void loadVtk() {
        try {
            // VTK's rendering libraries depend on the JDK's libjawt, which is not on the system library path
            System.loadLibrary("jawt");
        } catch (Throwable t) {
            System.out.println("VTK: cannot preload jawt: " + t);
        }
        // VTK prints the error of each library it cannot load
        System.out.println(vtk.vtkNativeLibrary.LoadAllNativeLibraries() ? "VTK: native libraries loaded"
                : "VTK: some native libraries could not be loaded");
    }

    private static Sequence readSequence(File file, double pixelSize) throws IOException {
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        String name = dot > 0 ? fileName.substring(0, dot) : fileName;
        String suffix = dot > 0 ? fileName.substring(dot + 1).toLowerCase() : "";
        List<BufferedImage> pages = readPages(file, suffix);
        if (pages.isEmpty()) {
            throw new IOException("no image found");
        }
        Sequence sequence = new Sequence(name);
        sequence.beginUpdate();
        try {
            sequence.setFilename(file.getAbsolutePath());
            sequence.setPixelSizeX(pixelSize);
            sequence.setPixelSizeY(pixelSize);
            sequence.setPixelSizeZ(pixelSize);
            for (BufferedImage page : pages) {
                sequence.addImage(0, IcyBufferedImage.createFrom(page));
            }
        } finally {
            sequence.endUpdate();
        }
        return sequence;
    }

    private static List<BufferedImage> readPages(File file, String suffix) throws IOException {
        List<BufferedImage> pages = new ArrayList<BufferedImage>();
        ImageInputStream input = ImageIO.createImageInputStream(file);
        if (input == null) {
            throw new IOException("cannot open file");
        }
        try {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            if (!readers.hasNext()) {
                readers = ImageIO.getImageReadersBySuffix(suffix);
            }
            if (!readers.hasNext()) {
                throw new IOException("no image reader for this format");
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(input, false);
                int count = reader.getNumImages(true);
                for (int i = 0; i < count; i++) {
                    pages.add(reader.read(i));
                }
            } finally {
                reader.dispose();
            }
        } finally {
            input.close();
        }
        return pages;
    }
}
