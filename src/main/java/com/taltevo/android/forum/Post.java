/*
 * Wraps a PostDTO so screens pass posts as Post; wrap builds one in a single call, and the setter
 * can replace the DTO later.
 */
package com.taltevo.android.forum;

import com.taltevo.rest.forum.PostDTO;

/**
 * A post as the screens show it.
 */
public class Post {
    private PostDTO postDTO;

    public static Post wrap(PostDTO postDTO) {
        Post post = new Post();
        post.setPostDTO(postDTO);
        return post;
    }

    public PostDTO getPostDTO() {
        return postDTO;
    }

    public void setPostDTO(PostDTO postDTO) {
        this.postDTO = postDTO;
    }
}
