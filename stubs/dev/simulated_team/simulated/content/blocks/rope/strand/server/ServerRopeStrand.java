// Replacement for Simulated's ServerRopeStrand.
package dev.simulated_team.simulated.content.blocks.rope.strand.server;

import java.util.List;

import org.joml.Vector3d;

public class ServerRopeStrand {
    private final List<Vector3d> points;
    private final List<RopeAttachment> attachments;
    private double extension;
    public boolean awake;

    public ServerRopeStrand(List<Vector3d> points, List<RopeAttachment> attachments) {
        this.points = points;
        this.attachments = attachments;
    }

    public List<Vector3d> getPoints() {
        return points;
    }

    public List<RopeAttachment> getAttachments() {
        return attachments;
    }

    public double getExtension() {
        return extension;
    }

    public void updateFirstSegmentExtension(double extension) {
        this.extension = extension;
    }

    public void wakeUp() {
        awake = true;
    }
}
