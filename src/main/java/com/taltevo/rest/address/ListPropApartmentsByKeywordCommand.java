/*
 * Asks for apartments filtered by a keyword within an organisation, a community and a namespace.
 * It carries both the building's id and its name. All six fields are set through setters only, and
 * the class has no getters and no toString.
 */
package com.taltevo.rest.address;

public class ListPropApartmentsByKeywordCommand {
    private Long organizationId;
    private Long communityId;
    private String buildingName;
    private Long buildingId;
    private String keyword;
    private Integer namespaceId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
