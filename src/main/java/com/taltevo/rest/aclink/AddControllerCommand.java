/*
 * Mutable holder describing a door controller to add. It carries a name, network settings (ip,
 * mac, mask, dns, port and udpPort), a receiver endpoint with its open status, driver version
 * details, status bytes, a serial number and the list of doors it serves. The no-argument
 * constructor leaves every boxed value null. Each value is reachable both as a public field and
 * through a getter and setter. toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AddControllerCommand {
    public String name;
    public String ip;
    public String mac;
    public String mask;
    public String dns;
    public Integer port;
    public Integer udpPort;
    public String receiverIp;
    public Byte receiverOpenStatus;
    public Integer receiverPort;
    public String driverVersion;
    public String driverReleaseDate;
    public Byte linkStatus;
    public Byte type;
    /**
     * This sn is an Integer, unlike the Long sn of the weigen records command, so a serial above
     * 2147483647 does not fit.
     */
    public Integer sn;
    public Byte status;
    /**
     * ItemType names DoorAccessDTO as the element class because the list's generic type argument
     * is erased at runtime and cannot be read from the field's value.
     */
    @ItemType(value = DoorAccessDTO.class)
    public List<DoorAccessDTO> doors;

    public AddControllerCommand() {
    }

    public String getDns() {
        return dns;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * command.
     */
    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public String getDriverReleaseDate() {
        return driverReleaseDate;
    }

    public String getDriverVersion() {
        return driverVersion;
    }

    public String getIp() {
        return ip;
    }

    public Byte getLinkStatus() {
        return linkStatus;
    }

    public String getMac() {
        return mac;
    }

    public String getMask() {
        return mask;
    }

    public String getName() {
        return name;
    }

    public Integer getPort() {
        return port;
    }

    public String getReceiverIp() {
        return receiverIp;
    }

    public Byte getReceiverOpenStatus() {
        return receiverOpenStatus;
    }

    public Integer getReceiverPort() {
        return receiverPort;
    }

    public Integer getSn() {
        return sn;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getType() {
        return type;
    }

    public Integer getUdpPort() {
        return udpPort;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    /**
     * Stores the caller's list reference as it is, so later changes by the caller show through;
     * null leaves the command with no doors.
     */
    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public void setDriverReleaseDate(String driverReleaseDate) {
        this.driverReleaseDate = driverReleaseDate;
    }

    public void setDriverVersion(String driverVersion) {
        this.driverVersion = driverVersion;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLinkStatus(Byte linkStatus) {
        this.linkStatus = linkStatus;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setReceiverIp(String receiverIp) {
        this.receiverIp = receiverIp;
    }

    public void setReceiverOpenStatus(Byte receiverOpenStatus) {
        this.receiverOpenStatus = receiverOpenStatus;
    }

    public void setReceiverPort(Integer receiverPort) {
        this.receiverPort = receiverPort;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUdpPort(Integer udpPort) {
        this.udpPort = udpPort;
    }

    public String toString() {
         return StringHelper.toJsonString(this);
    }
}
