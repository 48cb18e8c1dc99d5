/*
 * Bundles one page of listing results: an AWS SDK ObjectListing and a separate list of
 * S3ObjectSummary entries, which nothing here keeps in step with each other.
 */
package cn.renvivan.starter.s3.domain.resp;

import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class StorageObjectResp {

    /**
     * 查询到的条目列表
     */
    private ObjectListing objectListing;

    /**
     * 当前页查询到的所有条目
     */
    private List<S3ObjectSummary> summaries;

}
