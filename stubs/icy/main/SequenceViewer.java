/* Stand-in for Icy: a simple viewer window for a sequence with point ROI editing (not Icy's code). */
package icy.main;

import icy.image.IcyBufferedImage;
import icy.roi.ROI;
import icy.roi.ROI2D;
import icy.sequence.Sequence;
import icy.sequence.SequenceEvent;
import icy.sequence.SequenceListener;
import icy.type.point.Point3D;
import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi2d.ROI2DPolygon;
import plugins.kernel.roi.roi3d.ROI3DPoint;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SequenceViewer implements SequenceListener {
    private static final double MAX_DISPLAY = 700.0;
    private static final double MAX_UPSCALE = 8.0;
    private static final double GRAB_DISTANCE = 6.0;

    private final Sequence sequence;
    private final JFrame frame;
    private final ImagePanel imagePanel;
    private final JSlider zSlider;
    private final JLabel status;
    private double scale = 1.0;
    private int currentZ;
    private boolean displayDirty = true;
    private IcyBufferedImage lastDisplayed;
    private ROI dragged;

    SequenceViewer(Sequence sequence, final MainInterfaceImpl mainInterface, int index) {
        this.sequence = sequence;
        frame = new JFrame(sequence.getName());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        imagePanel = new ImagePanel();
        zSlider = new JSlider(0, Math.max(0, sequence.getSizeZ() - 1), 0);
        zSlider.setPaintLabels(false);
        zSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (zSlider.getValue() != currentZ) {
                    currentZ = zSlider.getValue();
                    updateStatus(null);
                    imagePanel.repaint();
                }
            }
        });
        status = new JLabel(" ");
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(zSlider, BorderLayout.NORTH);
        bottom.add(status, BorderLayout.SOUTH);
        frame.getContentPane().add(imagePanel, BorderLayout.CENTER);
        frame.getContentPane().add(bottom, BorderLayout.SOUTH);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                mainInterface.setActiveSequence(SequenceViewer.this.sequence);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                SequenceViewer.this.sequence.removeListener(SequenceViewer.this);
                SequenceViewer.this.sequence.close();
            }
        });
        sequence.addListener(this);
        refreshLayout();
        updateStatus(null);
        frame.pack();
        frame.setLocation(40 + 30 * (index % 10), 40 + 30 * (index % 10));
        frame.setVisible(true);
    }

    private void refreshLayout() {
        int w = sequence.getSizeX();
        int h = sequence.getSizeY();
        int max = Math.max(w, h);
        // The zoom is fixed: the longer side of the image is fitted to 700 screen pixels, and
        // enlargement stops at 8 times. Icy's viewer lets the user zoom and pan instead. For
        // example, a 100 x 50 image would need 7 times and gets 7, while a 50 x 20 image would
        // need 14 times and is capped at 8.
        double newScale = max > 0 ? Math.min(MAX_UPSCALE, MAX_DISPLAY / max) : 1.0;
        int sizeZ = sequence.getSizeZ();
        zSlider.setMaximum(Math.max(0, sizeZ - 1));
        zSlider.setVisible(sizeZ > 1);
        if (currentZ >= Math.max(1, sizeZ)) {
            currentZ = Math.max(0, sizeZ - 1);
            zSlider.setValue(currentZ);
        }
        Dimension pref = new Dimension(Math.max(200, (int) Math.ceil(w * newScale)),
                Math.max(100, (int) Math.ceil(h * newScale)));
        boolean resized = newScale != scale || !pref.equals(imagePanel.getPreferredSize());
        scale = newScale;
        imagePanel.setPreferredSize(pref);
        if (resized && frame.isDisplayable()) {
            frame.pack();
        }
    }

    private void updateStatus(Point2D pixel) {
        StringBuilder sb = new StringBuilder();
        if (sequence.getSizeZ() > 1) {
            sb.append("Z ").append(currentZ).append('/').append(sequence.getSizeZ() - 1).append("  ");
        }
        if (pixel != null) {
            sb.append(String.format("x=%.1f y=%.1f  ", pixel.getX(), pixel.getY()));
        }
        sb.append("left click: add point, drag: move, right click: remove");
        status.setText(sb.toString());
    }

    @Override
    public void sequenceChanged(SequenceEvent sequenceEvent) {
        final boolean data = sequenceEvent.getSourceType() == SequenceEvent.SequenceEventSourceType.SEQUENCE_DATA;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (data) {
                    displayDirty = true;
                    refreshLayout();
                }
                imagePanel.repaint();
            }
        });
    }

    /** Only this viewer's window closes a sequence, after removing this listener. */
    @Override
    public void sequenceClosed(Sequence closed) {
    }

    // ---- ROI geometry helpers ----

    private boolean isOnSlice(ROI roi) {
        if (roi instanceof ROI2D) {
            int z = ((ROI2D) roi).getZ();
            return z < 0 || z == currentZ;
        }
        if (roi instanceof ROI3DPoint) {
            if (sequence.getSizeZ() <= 1) {
                return true;
            }
            return (int) Math.round(((ROI3DPoint) roi).getPosition3D().getZ()) == currentZ;
        }
        return false;
    }

    /** Image-pixel position of a point ROI, or null if it is not a point. */
    private static Point2D pointOf(ROI roi) {
        if (roi instanceof ROI2DPoint) {
            return ((ROI2DPoint) roi).getPoint();
        }
        if (roi instanceof ROI3DPoint) {
            Point3D p = ((ROI3DPoint) roi).getPosition3D();
            return new Point2D.Double(p.getX(), p.getY());
        }
        return null;
    }

    private ROI findPointNear(int sx, int sy) {
        ROI best = null;
        double bestDist = GRAB_DISTANCE;
        for (ROI roi : sequence.getROIs()) {
            Point2D p = pointOf(roi);
            if (p == null || !isOnSlice(roi)) {
                continue;
            }
            double d = Point2D.distance(sx, sy, p.getX() * scale, p.getY() * scale);
            if (d <= bestDist) {
                bestDist = d;
                best = roi;
            }
        }
        return best;
    }

    private Point2D toImage(MouseEvent e) {
        return new Point2D.Double(e.getX() / scale, e.getY() / scale);
    }

    private boolean insideImage(Point2D p) {
        return p.getX() >= 0 && p.getY() >= 0 && p.getX() < sequence.getSizeX() && p.getY() < sequence.getSizeY();
    }

    private void moveTo(ROI roi, Point2D p) {
        if (roi instanceof ROI2DPoint) {
            ((ROI2DPoint) roi).setPoint(p);
        } else if (roi instanceof ROI3DPoint) {
            Point3D old = ((ROI3DPoint) roi).getPosition3D();
            ((ROI3DPoint) roi).setPosition3D(new Point3D(p.getX(), p.getY(), old.getZ()));
        }
    }

    private class ImagePanel extends JPanel {
        private static final long serialVersionUID = 1L;

        ImagePanel() {
            setBackground(Color.DARK_GRAY);
            MouseAdapter mouse = new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    ROI hit = findPointNear(e.getX(), e.getY());
                    // Here a right click removes the nearest point within 6 screen pixels on this
                    // slice, and a left click adds a point wherever no point is hit. In Icy, a ROI
                    // is created only with a ROI tool selected, and a right click does not delete
                    // a ROI.
                    if (SwingUtilities.isRightMouseButton(e)) {
                        if (hit != null) {
                            sequence.removeROI(hit);
                        }
                        return;
                    }
                    if (!SwingUtilities.isLeftMouseButton(e)) {
                        return;
                    }
                    if (hit != null) {
                        dragged = hit;
                        return;
                    }
                    Point2D p = toImage(e);
                    if (!insideImage(p)) {
                        return;
                    }
                    // Every left click on an empty spot inside the image adds a 2D point ROI. On a
                    // stack with more than one slice, the point is tied to the slice on screen.
                    ROI2DPoint roi = new ROI2DPoint(p.getX(), p.getY());
                    if (sequence.getSizeZ() > 1) {
                        roi.setZ(currentZ);
                    }
                    sequence.addROI(roi);
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    Point2D p = toImage(e);
                    updateStatus(p);
                    if (dragged != null) {
                        double x = Math.max(0, Math.min(sequence.getSizeX(), p.getX()));
                        double y = Math.max(0, Math.min(sequence.getSizeY(), p.getY()));
                        moveTo(dragged, new Point2D.Double(x, y));
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    dragged = null;
                }

                @Override
                public void mouseMoved(MouseEvent e) {
                    updateStatus(toImage(e));
                }
            };
            addMouseListener(mouse);
            addMouseMotionListener(mouse);
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                // Only time point 0 is ever drawn, and there is no time slider. Icy's viewer can
                // move through time points as well as Z slices.
                IcyBufferedImage img = sequence.getImage(0, currentZ);
                if (img == null) {
                    g2.setColor(Color.LIGHT_GRAY);
                    g2.drawString("no image", 10, 20);
                } else {
                    if (displayDirty || img != lastDisplayed) {
                        img.dataChanged();
                        displayDirty = false;
                        lastDisplayed = img;
                    }
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            scale < 1 ? RenderingHints.VALUE_INTERPOLATION_BILINEAR
                                    : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                    g2.drawImage(img, 0, 0, (int) Math.round(img.getSizeX() * scale),
                            (int) Math.round(img.getSizeY() * scale), null);
                }
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                for (ROI roi : sequence.getROIs()) {
                    if (isOnSlice(roi)) {
                        drawROI(g2, roi);
                    }
                }
            } finally {
                g2.dispose();
            }
        }

        /**
         * Only point ROIs (2D or 3D) and 2D polygons are drawn; any other ROI type is silently
         * skipped. Icy paints every ROI kind through its own painter.
         */
        private void drawROI(Graphics2D g2, ROI roi) {
            Color color = roi.getColor() == null ? Color.GREEN : roi.getColor();
            g2.setColor(color);
            g2.setStroke(new BasicStroke(1.5f));
            Point2D p = pointOf(roi);
            if (p != null) {
                int x = (int) Math.round(p.getX() * scale);
                int y = (int) Math.round(p.getY() * scale);
                g2.drawLine(x - 5, y, x + 5, y);
                g2.drawLine(x, y - 5, x, y + 5);
                g2.drawOval(x - 4, y - 4, 8, 8);
                String name = roi.getName();
                if (name != null && !name.isEmpty()) {
                    g2.drawString(name, x + 7, y - 7);
                }
            } else if (roi instanceof ROI2DPolygon) {
                List<Point2D> pts = ((ROI2DPolygon) roi).getPoints();
                if (pts.isEmpty()) {
                    return;
                }
                Path2D.Double path = new Path2D.Double();
                path.moveTo(pts.get(0).getX() * scale, pts.get(0).getY() * scale);
                for (int i = 1; i < pts.size(); i++) {
                    path.lineTo(pts.get(i).getX() * scale, pts.get(i).getY() * scale);
                }
                path.closePath();
                g2.draw(path);
                String name = roi.getName();
                if (name != null && !name.isEmpty()) {
                    g2.drawString(name, (float) (pts.get(0).getX() * scale + 4),
                            (float) (pts.get(0).getY() * scale - 4));
                }
            }
        }
    }
}
