package com.teldatra.api.bean;

/**
 * The upload credentials AppService.getOssMessage returns; nothing reads them.
 */
public class OssMessageEntity {
}
